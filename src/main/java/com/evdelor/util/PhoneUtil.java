/*
 * Escapes the five XML special characters and returns null for null. The & is replaced first so
 * the entities added afterwards are not escaped twice.
 */
package com.evdelor.util;

/**
 * 短信工具
 */
public class PhoneUtil {

	/**
	 * 转义 XML 特殊字符，使文本可放入 XML 请求
	 */
	public static String xmlReplace(String text) {
		if (text == null) {
			return null;
		}
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;")
				.replace("'", "&apos;");
	}
}
