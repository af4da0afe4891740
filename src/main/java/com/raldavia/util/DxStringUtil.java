/*
 * Delegates to StringUtil.isNotEmpty and to commons-lang3 StringUtils.equals, so a string of only
 * spaces counts as not empty.
 */
package com.raldavia.util;

import org.apache.commons.lang3.StringUtils;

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
		return StringUtils.equals(str1, str2);
	}
}
