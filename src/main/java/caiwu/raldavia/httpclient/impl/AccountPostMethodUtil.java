/*
 * Posts form parameters to a URL with Apache HttpClient and turns the reply into a String array. A
 * non-200 status or any exception gives {"1111", message}. A body that parses as a JSON string
 * array of two or more elements is returned as it is. Any other body is returned as {body, null}.
 */
package caiwu.raldavia.httpclient.impl;

import java.util.List;

import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.HttpStatus;
import org.apache.commons.httpclient.NameValuePair;
import org.apache.commons.httpclient.methods.PostMethod;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import com.google.gson.Gson;

/**
 * 远程请求公共方法：以 UTF-8 表单提交参数，解析返回结果
 */
public class AccountPostMethodUtil {

	private static Log log = LogFactory.getLog(AccountPostMethodUtil.class);

	/**
	 * 第0位为状态，0000正确，1111异常；返回体为字符串 JSON 数组时按数组返回，否则整体放在第0位
	 */
	public static String[] dealPostMethod(List<NameValuePair> valuePairs, String path) {
		PostMethod postMethod = null;
		try {
			postMethod = new PostMethod(path);
			postMethod.getParams().setContentCharset("UTF-8");
			postMethod.setRequestBody(valuePairs.toArray(new NameValuePair[valuePairs.size()]));
			int status = new HttpClient().executeMethod(postMethod);
			if (status != HttpStatus.SC_OK) {
				return new String[] { "1111", "远程请求失败，状态码：" + status };
			}
			String body = postMethod.getResponseBodyAsString();
			try {
				// For example, ["0000","ok"] is returned unchanged, while ["0000"] has length 1
				// and falls through to {body, null>. Gson gives null for an empty body, which also
				// falls through.
				String[] result = new Gson().fromJson(body, String[].class);
				if (result != null && result.length >= 2) {
					return result;
				}
			} catch (Exception e) {
				// 非 JSON 数组，整体返回
			}
			return new String[] { body, null };
		} catch (Exception e) {
			log.error("远程请求出错：" + path, e);
			return new String[] { "1111", e.getMessage() };
		} finally {
			if (postMethod != null) {
				// This runs after every return above, including the error returns, so the
				// connection is always released.
				postMethod.releaseConnection();
			}
		}
	}
}
