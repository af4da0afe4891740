/*
 * Sends the caller's JSON as a single json form field to the given path and returns the response
 * array.
 */
package caiwu.raldavia.httpclient.impl;

import caiwu.raldavia.httpclient.ISendSmsServices;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.httpclient.NameValuePair;

/**
 * 短信发送接口方法实现类
 */
public class SendSmsServicesImpl implements ISendSmsServices{

	@Override
	public String[] send_SMS(String path,String json) {
		List<NameValuePair> valuePairs = new ArrayList<NameValuePair>();
		valuePairs.add(new NameValuePair("json", json));
		String[] result = AccountPostMethodUtil.dealPostMethod(valuePairs, path);
		// The status is forced to "0000" when it is empty or when element 1 is null. Example: a
		// reply of {"", "ok"} becomes {"0000", "ok"}, and {"1111", null} becomes {"0000", null}.
		if("".equals(result[0]) || result[1] == null){
			result[0] = "0000";
		}
		return result;
	}

}
