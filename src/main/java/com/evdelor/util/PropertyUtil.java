package com.evdelor.util;

import java.io.File;
import java.io.FileInputStream;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;

public class PropertyUtil {
	/**
	 * A per-path cache that is never invalidated, so later file edits are not seen. It is a
	 * ConcurrentHashMap, so concurrent first loads may read the same file more than once.
	 */
	private static Map<String,Properties> MAP = new ConcurrentHashMap<String,Properties>();
	
	public static Properties getPubProperty(){
		String file = getTomcatHome()+File.separator+"pubconfig"+File.separator+"webService.properties";
		Properties p = new Properties();
		if (!MAP.containsKey(file)) {
			// The stream is closed after loading, and any load failure is rethrown unchecked.
			try (FileInputStream in = new FileInputStream(file)) {
				p.load(in);
				MAP.put(file, p);
				return p;
			} catch (Exception e) {
				throw new RuntimeException(e);
			}

		} else {
			return MAP.get(file);
		}
	}
	
	public static Properties getPubProperty(String file){
		if (!MAP.containsKey(file)) {
			Properties p = new Properties();
			try (FileInputStream in = new FileInputStream(file)) {
				p.load(in);
				MAP.put(file, p);
				return p;
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		} else {
			return MAP.get(file);
		}
	}
	
	public static String getTomcatHome(){
		return System.getProperty("catalina.home");
	}
	
}
