/*
 * Gives JavaMail a fixed user name and password when a session asks for SMTP credentials. The
 * two-argument constructor replaces the default values.
 */
package com.evdelor.email;

import javax.mail.Authenticator;
import javax.mail.PasswordAuthentication;

public class MailAuthenticator extends Authenticator {
	// 验证信息
	private String username = "xxxxx";
	private String password = "xxxxx";

	public MailAuthenticator() {

	}

	public MailAuthenticator(String userName, String password) {
		super();
		username = userName;
		this.password = password;
	}

	/**
	 * JavaMail calls this when the server requires login; it returns the stored pair as is.
	 */
	protected PasswordAuthentication getPasswordAuthentication() {
		return new PasswordAuthentication(username, password);
	}

}
