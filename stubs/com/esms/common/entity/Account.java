/*
 * 替身（stand-in）：玄武短信 SDK com.esms 的编译期替身。账号信息。
 */
package com.esms.common.entity;

public class Account {
	private String user;
	private String password;

	public Account(String user, String password) {
		this.user = user;
		this.password = password;
	}

	public String getUser() {
		return user;
	}

	public String getPassword() {
		return password;
	}
}
