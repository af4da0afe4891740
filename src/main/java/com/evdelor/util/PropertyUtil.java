package com.evdelor.util;

import java.io.File;
import java.io.FileInputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class PropertyUtil {
	/**
	 * A per-path cache that is never invalidated, so later file edits are not seen. It is an
	 * unsynchronized HashMap, so concurrent first loads may read the same file more than once.
	 */
	private static Map<String,Properties> MAP = new HashMap<String,Properties>();
	
	public static Properties getPubProperty(){
		String file = getTomcatHome()+File.separator+"pubconfig"+File.separator+"webService.properties";
		Properties p = new Properties();
		if (!MAP.containsKey(file)) {
			try {
				// The stream is not closed here, and any load failure is rethrown unchecked.
				p.load(new FileInputStream(file));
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
			try {
				p.load(new FileInputStream(file));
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
