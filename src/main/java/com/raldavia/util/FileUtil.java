package com.raldavia.util;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.log4j.Logger;

/**
 * Keeps the Properties loaded last in a static field, shared by all threads; the stream opened by
 * initFile is kept per thread for getText.
 */
public class FileUtil
{
	Logger logger = Logger.getLogger(FileUtil.class);
	private static Properties properties = null;
	/**
	 * Caches loaded Properties by path; a file edited after its first load is not reread.
	 */
	private static Map<String, Properties> propertiesMap = new HashMap<String, Properties>();
	private static ThreadLocal<InputStream> inputStream = new ThreadLocal<InputStream>();

	public static synchronized void initFile(String filePath)
	{
		Log log = LogFactory.getLog(FileUtil.class);
		log.debug(new StringBuilder("开始加载文件：").append(filePath).toString());
		File file = new File(filePath);

		if (!file.exists()) {
			log.debug(new StringBuilder("文件").append(filePath).append(
					"不存在").toString());
			return;
		}
		// Without a dot, lastIndexOf gives -1 and the whole path becomes the extension.
		String expName = filePath.substring(filePath.lastIndexOf(".") + 1)
				.toLowerCase();

		if (DxStringUtil.isNotEmpty(expName)) {
			try {
				// The stream is opened for any extension; the properties case closes it below,
				// otherwise getText closes it.
				inputStream.set(new FileInputStream(filePath));
			} catch (FileNotFoundException e) {
				log.error(new StringBuilder("开始加载文件：").append(filePath).append(
						"不存在").toString(), e);
			}
		}

		if (DxStringUtil.equals("properties", expName)) {
			// On a cache hit the freshly opened stream is left unread and closed below.
			if (propertiesMap.containsKey(filePath)){
				properties = propertiesMap.get(filePath);
			}else{
				properties = new Properties();
				try {
					properties.load(inputStream.get());
					propertiesMap.put(filePath,properties);
				} catch (IOException e) {
					log.error("装载文件流出错", e);
				}
			}
			// 属性文件不经 getText 读取，在此关闭文件流
			try {
				inputStream.get().close();
			} catch (Exception e) {
				log.error("关闭文件流出错", e);
			}
			inputStream.remove();
		}
	}

	/**
	 * Reads from the last Properties loaded; throws NullPointerException if none has been loaded
	 * yet.
	 */
	public static synchronized String getValue(String key) {
		return properties.getProperty(key);
	}

	public static boolean exists(String filePath){
		File file = new File(filePath);
		return file.exists();
	}

	/**
	 * Consumes the stream opened by this thread's last initFile and clears it in finally; with no
	 * stream, for example on a second call without a new initFile, it gives "". Line breaks are
	 * dropped between lines.
	 */
	public static String getText() {
		Log log = LogFactory.getLog(FileUtil.class);
		StringBuffer fileText = new StringBuffer();
		try
		{
			if (inputStream.get() == null) {
				return "";
			}
			InputStreamReader isr = new InputStreamReader(inputStream.get());
			BufferedReader br = new BufferedReader(isr);
			String temp;
			while ((temp = br.readLine()) != null)
				fileText.append(temp);
			br.close();
			isr.close();
			inputStream.get().close();
		} catch (IOException e) {
			log.error("读取授权文件出错！", e);
		} finally {
			inputStream.remove();
		}
		return fileText.toString();
	}

	public static void main(String... strings){
		FileUtil.initFile("F:\\Guarantee\\apache-tomcat-6.0.18\\pubconfig\\config.properties");
		System.out.println(FileUtil.getValue("tomcatPath"));
	}
}
