/*
 * 替身（stand-in）：玄武短信 SDK com.esms 的编译期替身。发送结果。
 */
package com.esms.common.entity;

public class GsmsResponse {
	private int result;
	private String message;

	public GsmsResponse(int result, String message) {
		this.result = result;
		this.message = message;
	}

	public int getResult() {
		return result;
	}

	public String getMessage() {
		return message;
	}
}
