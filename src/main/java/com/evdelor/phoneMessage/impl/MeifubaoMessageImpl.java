/*
 * Sends SMS by invoking the MongateCsSpSendSmsNew operation through an XFire Client. The user
 * name, password and endpoint are read from a properties file into static fields. The constructor
 * also fills a shared map from negative result codes to descriptions. sendMessage passes the
 * comma-separated numbers, their count and the text. It reports "0000" when the first returned
 * value parses to zero or more, otherwise "1111" with a description or an exception message.
 */
package com.evdelor.phoneMessage.impl;

import com.evdelor.phoneMessage.IPhoneMessage;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.codehaus.xfire.client.Client;

/**
 * 美孚宝短信接口
 */
public class MeifubaoMessageImpl implements IPhoneMessage {

	// 账号
	private static String username = "";
	/**
	 * The credentials and URL are static, so each construction overwrites them for every instance.
	 */
	private static String password = "";
	// url地址
	private static String urlString = "";
	private static Log log = LogFactory.getLog(MeifubaoMessageImpl.class);

	private static final Map<String, String> resultMap = new HashMap<String, String>();

	public MeifubaoMessageImpl(File file) {
		Properties properties = new Properties();
		InputStream inputStream = null;
		try {
			inputStream = new FileInputStream(file);
			properties.load(inputStream);
			// 从配置文件中读取用户信息和初始密码
			username = properties.getProperty("username", "");
			password = properties.getProperty("password", "");
			urlString = properties.getProperty("url", "");
		} catch (Exception e) {
			// Config errors are only logged; the fields keep their earlier values, and an empty
			// URL later fails inside sendMessage's try.
			log.error("初始化异常", e);
		} finally {
			if (inputStream != null) {
				try {
					inputStream.close();
				} catch (IOException e) {
					log.error("关闭输入流出错", e);
				}
			}
		}

		// 初始化返回报文结果
		resultMap.put("-1", "参数为空。信息、电话号码等有空指针，登陆失败");
		// This runs on every construction; re-putting the same keys leaves the map's contents
		// unchanged.
		resultMap.put("-2", "电话号码个数超过100");
		resultMap.put("-10", "申请缓存空间失败");
		resultMap.put("-11", "电话号码中有非数字字符");
		resultMap.put("-12", "有异常电话号码");
		resultMap.put("-13", "电话号码个数与实际个数不相等");
		resultMap.put("-14", "实际号码个数超过100");
		resultMap.put("-101", "发送消息等待超时");
		resultMap.put("-102", "发送或接收消息失败");
		resultMap.put("-103", "接收消息超时");
		resultMap.put("-200", "其他错误");
		resultMap.put("-999", "web服务器内部错误");
	}

	/*
	 * 向第三方发送短信接口
	 */
	@Override
	public String[] sendMessage(Map<String, String> map) {
		String[] result = new String[2];
		try {
			System.out.println("************   开始进入短信发送");
			// 如果传入的参数为空则直接返回
			if (map == null) {
				// A null map returns the description filed under "-1".
				return new String[] { "1111", resultMap.get("-1") };
			}
			String phoneNum = map.get("phoneNum");
			String text = map.get("text");

			Client client = new Client(new URL(urlString));
			int telLen = 0;
			Object[] servicesVal;
			// telLen counts the comma-separated numbers, e.g. "13800000000,13900000000" gives 2. A
			// null phoneNum throws and is caught below.
			String[] phoneAry = phoneNum.split(",");
			telLen = phoneAry.length;
			System.out.println("************  username" + username);
			System.out.println("************  phoneNum" + phoneNum);
			System.out.println("************  text" + text);
			servicesVal = client.invoke("MongateCsSpSendSmsNew", new Object[] { username, password, phoneNum, text,
					telLen, "*" });
			String resultCode = "";
			if (servicesVal != null)
				resultCode = servicesVal[0].toString();

			// Example: "3" means success; "-2" gives ["1111","电话号码个数超过100"]. A null servicesVal
			// leaves "", which parseFloat rejects, so the catch reports "1111".
			if (Float.parseFloat(resultCode) >= 0) {
				result[0] = "0000";
				result[1] = "发送成功";
			} else {
				result[0] = "1111";
				result[1] = resultMap.get(resultCode);
			}
		} catch (Exception e) {
			// Any exception yields "1111" with the exception's message as the description.
			log.error("发送短消息接口", e);
			result[0] = "1111";
			result[1] = e.getMessage();
		}
		return result;
	}

}
