/*
 * Sends one SMS through a gateway client library. The constructor loads the username, password and
 * host from a properties file and fills a shared table that maps gateway result codes to
 * descriptions. sendMessage builds a pack holding a single message, posts it, and turns the
 * response into a two-element array of status code and description. Because the settings and the
 * code table are static, the most recently constructed instance decides the account and host that
 * every instance uses.
 */
package com.evdelor.phoneMessage.impl;

import com.evdelor.phoneMessage.IPhoneMessage;
import com.esms.MessageData;
import com.esms.PostMsg;
import com.esms.common.entity.Account;
import com.esms.common.entity.GsmsResponse;
import com.esms.common.entity.MTPack;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Description: 玄武短信接口实现
 */
public class XuanWuKeJiPhoneMessageImpl implements IPhoneMessage {

	/**
	 * Credentials and URL are static, so each new instance overwrites them for every other
	 * instance; they stay empty strings if the file cannot be read. The URL is the gateway's host.
	 */
	private static String	username	= "";
	private static String password = "";
	private static String urlString = "";
	private static Log log = LogFactory.getLog(XuanWuKeJiPhoneMessageImpl.class);
	/**
	 * Every constructor call refills this table with the same values. A result code missing from
	 * it yields a null description.
	 */
	private final static Map<String, String> resultMap = new HashMap<String , String>();

	 
	public XuanWuKeJiPhoneMessageImpl(File file) {
		Properties properties = new Properties();
		InputStream inputStream = null;
		try {
			// A missing or unreadable file is only logged, so the object is still built and keeps
			// whatever settings an earlier instance left.
			inputStream = new FileInputStream(file);
			properties.load(inputStream);
			
			username = properties.getProperty("username","");
			password = properties.getProperty("password", "");
			urlString = properties.getProperty("url", "");
			
		} catch (Exception e) {
			log.error("初始化异常",e);
		}finally  {
			if(inputStream != null)
				try {
					inputStream.close();
				} catch (IOException e) {
					log.error("关闭输入流出错",e);
				}
		}
		
		resultMap.put("0", "发送成功");
		resultMap.put("1", "发送请求失败");
		resultMap.put("-1", "账号无效");
		resultMap.put("-2", "参数无效 ");
		resultMap.put("-3", "连接不上服务器");
		resultMap.put("-5", "无效的短信数据，号码格式不对 ");
		resultMap.put("-6", "用户名密码错误");
		resultMap.put("-9", "资金账户不存在");
		resultMap.put("-12", "余额不足");
		resultMap.put("-99", "系统内部错误");
		resultMap.put("-100", "其它错误");
		
	}

	@Override
	public String[] sendMessage(Map<String, String> map) {
		
		// Neither key is checked, so a null phone number or text goes straight into MessageData.
		String phone = map.get("phoneNum");

		String content = map.get("text");
		
		String message = null;
		String resultCode = null;
		// An exception before the response is read gives "1111" with the exception's message.
		String[] result = new String[2];
		Account ac = new Account(username, password);
	
		try {

			// 实例化短信发送接口方法
			PostMsg pm = new PostMsg();

			// 服务器地址取自配置 url，未配置时用默认地址
			String host = "".equals(urlString) ? "211.147.239.62" : urlString;

			// 设置服务器地址与端口
			pm.getCmHost().setHost(host, 9080);

			// 设置状态服务器地址与端口
			pm.getWsHost().setHost(host, 9070);

			// 实例化短信包
			MTPack pack = new MTPack();

			// 批次标识
			pack.setBatchID(UUID.randomUUID());

			// 批次名称
			pack.setBatchName("短信发送");

			// 短信类型
			pack.setMsgType(MTPack.MsgType.SMS);

			// 发送类型
			pack.setSendType(MTPack.SendType.MASS);

			// 业务类型，固定为0
			pack.setBizType(0);

			// 不对相同手机号的内容去重
			pack.setDistinctFlag(false);

			// 添加短信内容到短信组
			ArrayList<MessageData> msgs = new ArrayList<MessageData>();
			msgs.add(new MessageData(phone, content));
			pack.setMsgs(msgs);

			// 发送并记录发送结果
			GsmsResponse resp = pm.post(ac, pack);
			message = resp.getMessage();
			resultCode = String.valueOf(resp.getResult());
			// Only result 0 maps to "0000". For example, result -12 gives "1111" with the
			// insufficient-balance text, and an unlisted code such as -4 gives "1111" with a null
			// description.
			if("0".equals(resultCode)){
				result[0] = "0000";
				result[1] = "发送成功";
			}else{
				result[0] = "1111";
				result[1] = resultMap.get(resultCode);
			}

		} catch (Exception e) {
			e.printStackTrace();
			log.error("发送短信失败"+ e.getMessage(), e);
			result[0] = "1111";
			result[1] = e.getMessage();
		}
		// On failure this prints "null" for the gateway's message.
		System.out.println("返回信息描述：" + message + "。  对应的值：=" + result[0]);
		return result;
	}
	
}
