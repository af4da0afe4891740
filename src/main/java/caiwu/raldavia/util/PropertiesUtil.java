/*
 * Returns one key's value from a Properties object that is reloaded on every call, with nothing
 * cached. The file comes either from a classpath resource or from the path PathUtil gives for the
 * Tomcat config.
 */
package caiwu.raldavia.util;

import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Properties;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 配置读取：实现类名取自类路径上的 className.properties，接口地址取自 Tomcat 的 pubconfig/webService.properties
 */
public class PropertiesUtil {

	private static Log log = LogFactory.getLog(PropertiesUtil.class);

	/**
	 * 读取类路径上 className.properties 中的实现类名
	 */
	public static String getProperties(String key) {
		// A missing resource gives a null stream; load then logs the failure and returns empty
		// properties, so the result is null.
		return load(PropertiesUtil.class.getResourceAsStream("/className.properties")).getProperty(key);
	}

	/**
	 * 读取 Tomcat 配置文件 pubconfig/webService.properties 中的值
	 */
	public static String getTomcatProperties(String key) {
		try {
			// If the file cannot be opened, the exception is logged and null is returned.
			return load(new FileInputStream(PathUtil.getTomcatConfigPath())).getProperty(key);
		} catch (Exception e) {
			log.error(e.getMessage(), e);
			return null;
		}
	}

	/**
	 * Never throws: failures are only logged, and whatever was loaded is returned, which may be
	 * empty. The stream is closed in every case.
	 */
	private static Properties load(InputStream inputStream) {
		Properties prop = new Properties();
		try {
			prop.load(inputStream);
		} catch (Exception e) {
			log.error("装载配置文件出错", e);
		} finally {
			try {
				inputStream.close();
			} catch (Exception e) {
				log.error("关闭输入流出错", e);
			}
		}
		return prop;
	}
}
