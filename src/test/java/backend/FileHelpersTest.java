package backend;

import caiwu.raldavia.util.ConvertMapUtil;
import caiwu.raldavia.util.PathUtil;
import com.evdelor.util.PropertyUtil;
import com.raldavia.util.FileUtil;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import static org.junit.jupiter.api.Assertions.*;

class FileHelpersTest {

	@Test
	void configAndTextFilesAreRead(@TempDir File dir) throws Exception {
		File config = new File(TomcatLayout.pubconfig(), "config.properties");
		assertTrue(FileUtil.exists(config.getPath()));
		assertFalse(FileUtil.exists(new File(dir, "none.properties").getPath()));
		FileUtil.initFile(config.getPath());
		assertEquals("backend", FileUtil.getValue("main.app.name"));
		assertEquals("backend", PropertyUtil.getPubProperty(config.getPath()).getProperty("main.app.name"));
		File text = new File(dir, "licence.txt");
		Files.write(text.toPath(), "第一行\n第二行\n".getBytes(StandardCharsets.UTF_8));
		FileUtil.initFile(text.getPath());
		assertEquals("第一行第二行", FileUtil.getText());
	}

	@Test
	void tomcatPathsAreFoundAndAnEmptyPathFallsBackToTheSetting() throws Exception {
		String file = PathUtil.getTomcatConfigPath();
		assertTrue(file.endsWith("/target/pubconfig/webService.properties"), file);
		String url = TomcatLayout.standIn().url("/sms");
		assertEquals(url, PathUtil.checkPath("send_sms_url", ""));
		assertEquals(url, PathUtil.checkPath("send_sms_url", null));
		assertEquals("http://other", PathUtil.checkPath("send_sms_url", "http://other"));
	}

	@Test
	void convertMapCopiesTheSixKeys() {
		Map<String, Object> src = new HashMap<String, Object>();
		for (String key : new String[] { "xjyh_type", "acc_no", "item_no", "item_no_name", "item_value", "item_value_name", "other" }) {
			src.put(key, key + "!");
		}
		Map<String, Object> dest = new HashMap<String, Object>();
		ConvertMapUtil.ConvertMap(dest, src);
		src.remove("other");
		assertEquals(src, dest);
	}
}
