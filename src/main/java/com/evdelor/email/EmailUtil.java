/*
 * Sends a plain-text email to one or more recipients through an SMTP host, optionally with file
 * attachments. Both public entry points pass into one private method. It reads the sender address,
 * password, display name and host from the shared public properties, builds an authenticated
 * session, fills a MIME message and sends it. Any failure is logged and rethrown as an unchecked
 * exception.
 */
package com.evdelor.email;

import com.evdelor.util.PropertyUtil;

import java.io.File;
import java.util.Date;
import java.util.Properties;

import javax.mail.Address;
import javax.mail.Authenticator;
import javax.mail.Message;
import javax.mail.Multipart;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;
import javax.mail.internet.MimeUtility;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class EmailUtil {
	private static Log log = LogFactory.getLog(EmailUtil.class);

	/**
	 * 发送无附件邮件
	 * 
	 * @param text
	 * @param receivers
	 */
	public static void doSendNormalMail(String text, String[] receivers) {
		// A null fileNames selects the single-part text branch in doSendMail.
		doSendMail(text, null, receivers);
	}

	/**
	 * 发送带附件邮件
	 * 
	 * @param text
	 * @param fileNames
	 * @param receivers
	 */
	public void doSendAttachmentMail(String text, String[] fileNames, String[] receivers) {
		doSendMail(text, fileNames, receivers);
	}

	/**
	 * 发送邮件，fileNames 为 null 时不带附件
	 */
	private static void doSendMail(String text, String[] fileNames, String[] receivers) {
		// The settings are read again from the shared public properties on every call; none are
		// kept in fields here.
		String emailFrom = PropertyUtil.getPubProperty().getProperty("sendEmail");
		String sendEmailPassword = PropertyUtil.getPubProperty().getProperty("sendEmailPassword");
		String sendEmailName = PropertyUtil.getPubProperty().getProperty("sendEmailName");

		Properties prop = new Properties();
		// 验证信息设置（SMTP验证）
		Authenticator auth = new MailAuthenticator(emailFrom, sendEmailPassword);
		String sendEmailSmtp = PropertyUtil.getPubProperty().getProperty("sendEmailSmtp");
		prop.put("mail.smtp.host", sendEmailSmtp);

		// With auth set to true, the transport logs in with the credentials that MailAuthenticator
		// returns for this session.
		prop.put("mail.smtp.auth", "true");
		// 获得会话对象（开启调试模式）
		Session session = Session.getDefaultInstance(prop, auth);
		// Debug mode makes JavaMail print the protocol exchange to standard output.
		session.setDebug(true);

		// 创建邮件对象
		Message message = new MimeMessage(session);
		try {
			// 设置邮箱标题
			message.setSubject("邮件测试");
			// 设置邮箱日期
			message.setSentDate(new Date());
			// 设置发件人和收件人

			Address address = new InternetAddress(emailFrom, sendEmailName);
			message.setFrom(address);
			// There is one InternetAddress per receiver, in the same order; a null receivers array
			// throws inside the try and ends up in the catch below.
			InternetAddress[] sendTo = new InternetAddress[receivers.length];
			int i = 0;
			for (String receiver : receivers) {
				sendTo[i] = new InternetAddress(receiver);
				i++;
			}
			message.setRecipients(Message.RecipientType.TO, sendTo);
			// setText then replaces the content set just before, so the body is the given text as
			// text/plain.
			if (fileNames == null) {
				// 设置邮件内容格式
				message.setContent("Content", "text/plain");
				message.setText(text);
			} else {
				// 正文与每个附件各为一部分
				Multipart multipart = new MimeMultipart();
				MimeBodyPart textPart = new MimeBodyPart();
				textPart.setText(text);
				multipart.addBodyPart(textPart);
				// Each file becomes its own body part. The attachment name is the file's base name
				// passed through MimeUtility.encodeText so that non-ASCII names survive the
				// headers, e.g. "/tmp/报告.txt" gives an encoded "报告.txt".
				for (String fileName : fileNames) {
					MimeBodyPart filePart = new MimeBodyPart();
					filePart.attachFile(fileName);
					filePart.setFileName(MimeUtility.encodeText(new File(fileName).getName()));
					multipart.addBodyPart(filePart);
				}
				message.setContent(multipart);
			}
			// 保存邮件
			message.saveChanges();

			// 创建传输对象发送邮件
			Transport.send(message);
		} catch (Exception e) {
			// Bad addresses, unreadable files and SMTP errors all end here: they are logged, then
			// wrapped so callers see an unchecked exception.
			log.error("发送邮件失败！", e);
			throw new RuntimeException(e);
		}
	}

	/**
	 * Manual entry point that sends the plain test message to two example addresses.
	 */
	public static void main(String args[]) {
		String[] receivers = new String[2];
		receivers[0] = "first.receiver@mail.example";
		receivers[1] = "second.receiver@mail.example";
		String[] fileNames = new String[2];
		fileNames[0] = "e:\\11.txt";
		fileNames[1] = "e:\\12.txt";
		doSendNormalMail("多人接收邮件测试", receivers);

	}
}
