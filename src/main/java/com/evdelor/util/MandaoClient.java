/*
 * Builds a SOAP 1.1 mdSmsSend envelope from the stored credentials and the message fields, posts
 * it to serviceURL, and pulls out the text inside the mdSmsSendResult element. A 200 reply with a
 * match returns that text trimmed. Any other outcome is logged and returns FAIL. The credentials
 * and URL are set once in the constructor, and each call creates its own HttpClient.
 */
package com.evdelor.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.HttpStatus;
import org.apache.commons.httpclient.methods.PostMethod;
import org.apache.commons.httpclient.methods.StringRequestEntity;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 漫道短信网关客户端（SOAP 1.1）
 */
public class MandaoClient {

	private static Log log = LogFactory.getLog(MandaoClient.class);

	// 请求失败时的返回码，负数表示失败
	public static final String FAIL = "-1";

	/**
	 * The reluctant .*? takes only the first result element. DOTALL lets it match when the value
	 * spans lines.
	 */
	private static final Pattern RESULT = Pattern.compile("<mdSmsSendResult>(.*?)</mdSmsSendResult>", Pattern.DOTALL);

	private String sn;
	private String pwd;
	private String serviceURL;

	public MandaoClient(String sn, String pwd, String serviceURL) {
		this.sn = sn;
		this.pwd = pwd;
		this.serviceURL = serviceURL;
	}

	/**
	 * 发送短信，返回发送编号，负数为网关错误码；content 须已转义
	 */
	public String mdSmsSend(String mobile, String content, String ext, String stime, String rrid) {
		// xmlReplace escapes every field except content. A null ext, stime or rrid is concatenated
		// as the text null inside its element.
		String soap = "<?xml version=\"1.0\" encoding=\"utf-8\"?>"
				+ "<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Body>"
				+ "<mdSmsSend xmlns=\"http://tempuri.org/\">" + "<sn>" + PhoneUtil.xmlReplace(sn) + "</sn>" + "<pwd>"
				+ PhoneUtil.xmlReplace(pwd) + "</pwd>" + "<mobile>" + PhoneUtil.xmlReplace(mobile) + "</mobile>"
				+ "<content>" + content + "</content>" + "<ext>" + PhoneUtil.xmlReplace(ext) + "</ext>" + "<stime>"
				+ PhoneUtil.xmlReplace(stime) + "</stime>" + "<rrid>" + PhoneUtil.xmlReplace(rrid) + "</rrid>"
				+ "</mdSmsSend></soap:Body></soap:Envelope>";
		PostMethod postMethod = new PostMethod(serviceURL);
		try {
			// SOAP 1.1 names the operation through this header; its value matches the mdSmsSend
			// body element.
			postMethod.setRequestHeader("SOAPAction", "http://tempuri.org/mdSmsSend");
			postMethod.setRequestEntity(new StringRequestEntity(soap, "text/xml", "utf-8"));
			int status = new HttpClient().executeMethod(postMethod);
			// If the body is null, the matcher throws; the catch below logs it and FAIL is
			// returned.
			Matcher matcher = RESULT.matcher(postMethod.getResponseBodyAsString());
			// For example, a 200 reply holding <mdSmsSendResult> 12345 </mdSmsSendResult> returns
			// "12345", while a 500 reply returns FAIL even when the element is there.
			if (status == HttpStatus.SC_OK && matcher.find()) {
				return matcher.group(1).trim();
			}
			log.error("漫道网关返回异常，状态码：" + status);
		} catch (Exception e) {
			log.error("漫道网关请求失败", e);
		} finally {
			postMethod.releaseConnection();
		}
		return FAIL;
	}
}
