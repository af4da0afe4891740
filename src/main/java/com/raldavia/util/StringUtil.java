/*
 * True only for a non-null string with at least one character; spaces count.
 */
package com.raldavia.util;

/**
 * 字符串工具
 */
public class StringUtil {

	public static boolean isNotEmpty(String str) {
		return str != null && str.length() > 0;
	}
}
