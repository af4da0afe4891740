package backend;

import caiwu.raldavia.util.ConvertMapUtil;
import caiwu.raldavia.util.PathUtil;
import com.evdelor.util.PropertyUtil;
import com.raldavia.util.FileUtil;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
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

	/** Runs getTomcatConfigPath with the given folder as the classpath root, as Tomcat's class loader hands it. */
	private static String configPathUnder(File classes) throws Exception {
		File copy = new File(classes, "caiwu/raldavia/util/PathUtil.class");
		copy.getParentFile().mkdirs();
		Files.copy(Paths.get(PathUtil.class.getResource("PathUtil.class").toURI()), copy.toPath());
		URL logging = org.apache.commons.logging.LogFactory.class.getProtectionDomain().getCodeSource().getLocation();
		try (URLClassLoader loader = new URLClassLoader(new URL[] { classes.toURI().toURL(), logging }, null)) {
			return (String) loader.loadClass(PathUtil.class.getName()).getMethod("getTomcatConfigPath").invoke(null);
		}
	}

	@Test
	void theTomcatRootIsCutAtItsOwnLibOrWebappsFolder(@TempDir File dir) throws Exception {
		String config = File.separator + "pubconfig" + File.separator + "webService.properties";
		File shared = new File(dir, "opt/mylib/lib/tomcat/lib");
		assertEquals(new File(dir, "opt/mylib/lib/tomcat").getPath() + config, configPathUnder(shared));
		File webapp = new File(dir, "var/lib/tomcat9/webapps/backend/WEB-INF/classes");
		assertEquals(new File(dir, "var/lib/tomcat9").getPath() + config, configPathUnder(webapp));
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
