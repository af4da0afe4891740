/*
 * Posts an arbitrary map of form fields to a path supplied by the caller and wraps the reply in a
 * two-element array of status and payload. A blank path is refused before any request is made.
 * Otherwise the reply's first element becomes the payload, with escaped quotes undone.
 */
package caiwu.raldavia.httpclient.impl;

import caiwu.raldavia.httpclient.IThirdPartyServices;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.httpclient.NameValuePair;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 第三方接口提供服务方法<br/>
 * 开放成共用形式,仅提供形参形式至第三方<br/>
 * 对于返回结果要求针对需要重新解析
 */
public class ThirdPartyServicesImpl implements IThirdPartyServices {

	private Log log = LogFactory.getLog(ThirdPartyServicesImpl.class);

	/**
	 * 支持全功能直接访问,远程访问无任何限制，使用要谨慎。
	 */
	@Override
	public String[] allPowerful(String path, Map<String, String> parmMap) {
		// 第0位表明结果状态，0000表示状态正确，1111表示异常错误
		String[] result = new String[2];
		// trim also rejects whitespace-only paths such as "  "; the refusal returns status "1111"
		// and a message without posting.
		if (path == null || "".equals(path) || path.trim().length() == 0) {
			result[0] = "1111";
			result[1] = "远程请求路径为空，访问被拒绝。";
			log.debug(result[1]);
			return result;
		}
		List<NameValuePair> valuePairs = new ArrayList<NameValuePair>();
		// A null or empty map still sends the request, only with no fields.
		if (parmMap != null && parmMap.size() != 0) {
			Map.Entry<String, String> m;
			for (Iterator<Map.Entry<String, String>> it = parmMap.entrySet().iterator(); it.hasNext();) {
				m = it.next();
				valuePairs.add(new NameValuePair(m.getKey(), m.getValue()));
			}
		}
		String[] postResult = AccountPostMethodUtil.dealPostMethod(valuePairs, path);
		
		// Any status other than "1111", null included, counts as success, and the reply's element
		// 0 becomes the payload. A "1111" reply is returned exactly as the util gave it.
		if(!"1111".equals(postResult[0])){
			result[0] = "0000";
			result[1] = postResult[0];
			
			if(postResult[0] != null && !"".equals(postResult[0]) && postResult[0].contains("\\\"")){
				// Example: a reply "{\"a\":1}", quotes included, becomes "{"a":1}" after the
				// replace; the substring then drops the first and last characters, whatever they
				// are, giving {"a":1}.
				String tmpGsonStr = postResult[0].replace("\\\"", "\"");
				tmpGsonStr = tmpGsonStr.substring(1, tmpGsonStr.length() - 1);
				
				result[1] = tmpGsonStr;
			}
		} else {
			result = postResult;
		}

		return result;
	}
}
