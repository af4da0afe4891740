/*
 * 替身（stand-in）：玄武短信 SDK com.esms 的编译期替身，无任何仓库提供该 SDK。仅含项目调用的成员。
 */
package com.esms;

/**
 * 一条短信：号码与内容
 */
public class MessageData {
	private String phone;
	private String content;

	public MessageData(String phone, String content) {
		this.phone = phone;
		this.content = content;
	}

	public String getPhone() {
		return phone;
	}

	public String getContent() {
		return content;
	}
}
