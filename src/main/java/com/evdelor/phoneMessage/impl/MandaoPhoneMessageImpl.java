/*
 * Sends SMS through a MandaoClient configured from a properties file with keys sn, pwd and an
 * optional url. sendMessage requires phoneNum, text and companyName, appends the company name to
 * the text, and hands off to send. send URL-encodes the text and passes it to the client with the
 * optional Ext, Stime and Rrid values. The reply becomes "0000" with a success note, or "1111"
 * with a description from msgMap when it starts with a minus sign.
 */
package com.evdelor.phoneMessage.impl;

import com.evdelor.phoneMessage.IPhoneMessage;
import com.evdelor.util.MandaoClient;
import com.evdelor.util.PhoneUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import org.apache.commons.lang.StringUtils;

public class MandaoPhoneMessageImpl implements IPhoneMessage {
	/**
	 * The client is static and is created only by the first instance constructed. Later instances
	 * read their own sn and pwd but keep using that first client.
	 */
	private static MandaoClient client = null;

	private String serviceURL = "http://sdk.entinfo.cn:8060/webservice.asmx";

	// 序列号
	private String sn = "";

	// 漫道密钥
	private String pwd = "";

	// 漫道状态码
	public static final Map<String, String> msgMap = new HashMap<String, String>() {
		{
			// Maps negative reply codes from the service to descriptions. A negative code missing
			// here yields a null description in the result.
			put("-2", "帐号/密码不正确");
			put("-4", "余额不足支持本次发送");
			put("-5", "数据格式错误");
			put("-6", "参数有误");
			put("-7", "权限受限");
			put("-8", "流量控制错误");
			put("-9", "扩展码权限错误");
			put("-10", "内容长度长");
			put("-11", "内部数据库错误");
			put("-12", "序列号状态错误");
			put("-14", "服务器写文件失败");
			put("-17", "没有权限");
			put("-19", "禁止同时使用多个接口地址");
			put("-20", "相同手机号，相同内容重复提交");
			put("-22", "Ip鉴权失败");
			put("-23", "缓存无此序列号信息");
			put("-601", "序列号为空，参数错误");
			put("-602", "序列号格式错误，参数错误");
			put("-603", "密码为空，参数错误");
			put("-604", "手机号码为空，参数错误");
			put("-605", "内容为空，参数错误");
			put("-606", "ext长度大于9，参数错误");
			put("-607", "参数错误 扩展码非数字");
			put("-608", "参数错误 定时时间非日期格式");
			put("-609", "rrid长度大于18,参数错误");
			put("-610", "参数错误 rrid非数字");
			put("-611", "参数错误 内容编码不符合规范");
			put("-623", "手机个数与内容个数不匹配");
			put("-624", "扩展个数与手机个数数");
		}
	};

	public MandaoPhoneMessageImpl(File file) {
		InputStream inputStream = null;
		Properties prop = new Properties();
		try {
			inputStream = new FileInputStream(file);
			prop.load(inputStream);
			sn = prop.getProperty("sn");
			pwd = prop.getProperty("pwd");
			// The url key is optional and falls back to the default serviceURL.
			serviceURL = prop.getProperty("url", serviceURL);
			if (client == null) {
				client = new MandaoClient(sn, pwd, serviceURL);
			}
		} catch (Exception e) {
			// Any read or client-creation failure aborts construction; the stream is still closed
			// in finally.
			e.printStackTrace();
			throw new RuntimeException(e);
		} finally {
			if (inputStream != null) {
				try {
					inputStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

	}

	@Override
	public String[] sendMessage(Map<String, String> map) {
		if (map == null) {
			return new String[] { "1111", "参数为空" };
		}

		String phoneNum = map.get("phoneNum");
		String text = map.get("text");
		String companyName = map.get("companyName");// 公司名称

		// All three keys are required. If any is missing or empty, the method returns
		// ["1111","参数为空"] without calling the service.
		if (StringUtils.isEmpty(phoneNum) || StringUtils.isEmpty(text) || StringUtils.isEmpty(companyName)) {
			return new String[] { "1111", "参数为空" };
		}
		// The company name goes after a space, e.g. text "验证码1234" and company "ABC" give "验证码1234
		// ABC".
		if (companyName != null && !"".equals(companyName)) {
			text = text + " " + companyName;
		}

		return send(phoneNum, text, map);
	}

	private String[] send(String phoneNum, String text, Map<String, String> map) {

		String[] result = new String[2];
		try {
			// The text is URL-encoded as UTF-8, then passed through PhoneUtil.xmlReplace. If
			// encoding throws, the unencoded text is sent.
			text = PhoneUtil.xmlReplace(URLEncoder.encode(text, "utf8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		// 扩展码
		String Ext = "";
		// 定时时间
		String Stime = "";

		// rrid
		String Rrid = "";
		if (map != null) {
			// Missing or empty optional keys become "", never null.
			Ext = StringUtils.isEmpty(map.get("Ext")) ? "" : map.get("Ext");
			Stime = StringUtils.isEmpty(map.get("Stime")) ? "" : map.get("Stime");
			Rrid = StringUtils.isEmpty(map.get("Rrid")) ? "" : map.get("Rrid");
		}

		result[0] = client.mdSmsSend(phoneNum, text, Ext, Stime, Rrid);
		// Example: reply "-4" gives ["1111","余额不足支持本次发送"]; any reply not starting with "-" gives
		// ["0000","发送成功"].
		if (result[0].startsWith("-")) {
			result[1] = MandaoPhoneMessageImpl.msgMap.get(result[0]);
			result[0] = "1111";
		} else {
			result[1] = "发送成功";
			result[0] = "0000";
		}
		return result;
	}
}
