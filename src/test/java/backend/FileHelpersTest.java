/*
 * Tests the file and path helpers. FileUtil must read properties and text, keep text per thread
 * and leave no file open. PathUtil must find the Tomcat config path and fall back to a setting for
 * an empty path. ConvertMapUtil must copy a fixed set of keys.
 */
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
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

import static org.junit.jupiter.api.Assertions.*;

class FileHelpersTest {

	@Test
	void configAndTextFilesAreRead(@TempDir File dir) throws Exception {
		File config = new File(TomcatLayout.pubconfig(), "config.properties");
		// exists is true for the shipped config and false for a file that was never created.
		assertTrue(FileUtil.exists(config.getPath()));
		assertFalse(FileUtil.exists(new File(dir, "none.properties").getPath()));
		FileUtil.initFile(config.getPath());
		assertEquals("backend", FileUtil.getValue("main.app.name"));
		// PropertyUtil reads the same file directly and must agree with FileUtil.
		assertEquals("backend", PropertyUtil.getPubProperty(config.getPath()).getProperty("main.app.name"));
		File text = new File(dir, "licence.txt");
		Files.write(text.toPath(), "第一行\n第二行\n".getBytes(StandardCharsets.UTF_8));
		FileUtil.initFile(text.getPath());
		// Lines are joined with no separator, and the line breaks are dropped.
		assertEquals("第一行第二行", FileUtil.getText());
	}

	/** How many of this process's open files are the given file (Linux). */
	private static int openHandles(File file) throws Exception {
		// The links under /proc/self/fd point at fully resolved paths, so the file's real path is
		// compared.
		Path path = file.toPath().toRealPath();
		int count = 0;
		for (File fd : new File("/proc/self/fd").listFiles()) {
			try {
				// A descriptor can close between listing and reading; that IOException is skipped.
				count += path.equals(Files.readSymbolicLink(fd.toPath())) ? 1 : 0;
			} catch (java.io.IOException e) {
				// closed meanwhile
			}
		}
		return count;
	}

	@Test
	void eachThreadReadsItsOwnTextAndAPropertiesLoadLeavesNoFileOpen(@TempDir File dir) throws Exception {
		File mine = new File(dir, "mine.txt");
		File other = new File(dir, "other.txt");
		Files.write(mine.toPath(), "mine".getBytes(StandardCharsets.UTF_8));
		Files.write(other.toPath(), "other".getBytes(StandardCharsets.UTF_8));
		FileUtil.initFile(mine.getPath());
		// Another thread loading a different file must not change this thread's text, so the text
		// FileUtil keeps is per thread.
		Thread thread = new Thread(() -> {
			FileUtil.initFile(other.getPath());
			FileUtil.getText();
		});
		thread.start();
		thread.join();
		assertEquals("mine", FileUtil.getText());

		File config = new File(TomcatLayout.pubconfig(), "config.properties");
		// Three loads followed by a count of zero shows that each load closes the file it opened.
		for (int i = 0; i < 3; i++) {
			FileUtil.initFile(config.getPath());
		}
		assertEquals(0, openHandles(config));
	}

	@Test
	void tomcatPathsAreFoundAndAnEmptyPathFallsBackToTheSetting() throws Exception {
		String file = PathUtil.getTomcatConfigPath();
		// The path must end in target/pubconfig, the test layout.
		assertTrue(file.endsWith("/target/pubconfig/webService.properties"), file);
		String url = TomcatLayout.standIn().url("/sms");
		// An empty path and a null path both fall back to the send_sms_url setting; a non-empty
		// path is returned as given.
		assertEquals(url, PathUtil.checkPath("send_sms_url", ""));
		assertEquals(url, PathUtil.checkPath("send_sms_url", null));
		assertEquals("http://other", PathUtil.checkPath("send_sms_url", "http://other"));
	}

	/** Runs getTomcatConfigPath with the given folder as the classpath root. */
	private static String configPathUnder(File classes) throws Exception {
		// Invoked through reflection because loadAt returns a Class object, not the statically
		// imported PathUtil.
		return (String) TomcatLayout.loadAt(classes, PathUtil.class).getMethod("getTomcatConfigPath").invoke(null);
	}

	@Test
	void theTomcatRootIsCutAtItsOwnLibOrWebappsFolder(@TempDir File dir) throws Exception {
		String config = File.separator + "pubconfig" + File.separator + "webService.properties";
		// The root is cut at the last lib folder. For example, .../opt/mylib/lib/tomcat/lib gives
		// .../opt/mylib/lib/tomcat, not a root at mylib or at the earlier lib.
		File shared = new File(dir, "opt/mylib/lib/tomcat/lib");
		assertEquals(new File(dir, "opt/mylib/lib/tomcat").getPath() + config, configPathUnder(shared));
		// For a webapp, the root is the folder above webapps, even though lib appears earlier in
		// the path.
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
		// Exactly six keys are copied with unchanged values. other is not copied, so removing it
		// from src makes the two maps equal.
		ConvertMapUtil.ConvertMap(dest, src);
		src.remove("other");
		assertEquals(src, dest);
	}
}
