package backend;

import caiwu.raldavia.util.PathUtil;
import com.raldavia.util.DbUtil;
import org.mariadb.jdbc.MariaDbDataSource;
import standin.StandInServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.Statement;
import java.util.Properties;

/** Test layout: target/ is the Tomcat root, found by the code's own lookup; one stand-in and one database for all tests. */
public final class TomcatLayout {

	private static StandInServer server;

	/** The Tomcat root's pubconfig folder, as PathUtil finds it. */
	public static File pubconfig() {
		// getTomcatConfigPath names a file, so its parent is the folder.
		return new File(PathUtil.getTomcatConfigPath()).getParentFile();
	}

	/** A webapp class loader as Tomcat's, rooted at the given folder, that loads the given class from its own copy there. */
	public static Class<?> loadAt(File classes, Class<?> own) throws Exception {
		String file = own.getName().replace('.', '/') + ".class";
		File copy = new File(classes, file);
		copy.getParentFile().mkdirs();
		// Files.copy throws if the copy already exists, so each call needs a fresh classes folder.
		Files.copy(Paths.get(own.getResource("/" + file).toURI()), copy.toPath());
		return new URLClassLoader(new URL[] { classes.toURI().toURL() }, TomcatLayout.class.getClassLoader()) {
			@Override
			protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
				synchronized (getClassLoadingLock(name)) {
					Class<?> c = findLoadedClass(name);
					// Only the given class is loaded child-first. Every other name goes to the
					// parent, so that class shares all other classes with the tests. A repeated
					// request returns the class already loaded.
					return c != null ? c : name.equals(own.getName()) ? findClass(name) : super.loadClass(name, resolve);
				}
			}

			@Override
			public URL getResource(String name) {
				// The folder is searched before the parent, so files placed under classes shadow
				// the test classpath.
				URL url = findResource(name);
				return url != null ? url : super.getResource(name);
			}
		}.loadClass(own.getName());
	}

	/** Starts the stand-in once and points webService.properties at it. */
	public static synchronized StandInServer standIn() throws Exception {
		if (server == null) {
			// Port 0 lets the system pick a free port, and url() reports the port that was chosen.
			server = new StandInServer(0);
			File file = new File(pubconfig(), "webService.properties");
			Properties p = new Properties();
			try (FileInputStream in = new FileInputStream(file)) {
				p.load(in);
			}
			p.setProperty("accUrl", server.url("/acc"));
			p.setProperty("cust_op_url", server.url("/cust"));
			p.setProperty("send_sms_url", server.url("/sms"));
			try (FileOutputStream out = new FileOutputStream(file)) {
				// store rewrites the whole file. All keys are kept, but any comments the file had
				// are lost.
				p.store(out, null);
			}
		}
		return server;
	}

	/** Hands the MariaDB DataSource to DbUtil and runs the given statements. */
	public static void database(String... sql) throws Exception {
		// The DataSource is set only once per JVM. Later calls just run their statements on a new
		// connection.
		if (DbUtil.getDataSource() == null) {
			MariaDbDataSource ds = new MariaDbDataSource("jdbc:mariadb://127.0.0.1:3306/ctitc");
			ds.setUser("ctitc");
			ds.setPassword("ctitc");
			DbUtil.setDataSource(ds);
		}
		try (Connection con = DbUtil.getConnection(); Statement st = con.createStatement()) {
			for (String s : sql) {
				// A failing statement throws, and the statements after it are not run.
				st.executeUpdate(s);
			}
		}
	}
}
