package com.raldavia.util;

/**
 * 字符串工具
 */
public class DxStringUtil {

	public static boolean isNotEmpty(String str) {
		return StringUtil.isNotEmpty(str);
	}

	/**
	 * 比较两个字符串，均为 null 时相等
	 */
	public static boolean equals(String str1, String str2) {
		return str1 == null ? str2 == null : str1.equals(str2);
	}
}
