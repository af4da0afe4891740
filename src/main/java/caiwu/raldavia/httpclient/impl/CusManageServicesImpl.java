/*
 * Implements the four customer operations, each as one request through AccountPostMethodUtil. Each
 * sends objJson under cusParamJson together with a fixed opTyp of obj, list, upd or objDetail, and
 * returns the response array. An empty status at index 0 is replaced with "1111"; any other status
 * is left exactly as returned.
 */
package caiwu.raldavia.httpclient.impl;

import caiwu.raldavia.httpclient.ICusManageServices;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.httpclient.NameValuePair;

/**
 * 客户接口实现类
 */
public class CusManageServicesImpl implements ICusManageServices {

	/**
	 * OBJ操作方式
	 */
	@Override
	public String[] getCustJson(String path, String objJson) {
		List<NameValuePair> valuePairs = new ArrayList<NameValuePair>();
		valuePairs.add(new NameValuePair("cusParamJson", objJson));
		valuePairs.add(new NameValuePair("opTyp", "obj"));
		String[] result = AccountPostMethodUtil.dealPostMethod(valuePairs, path);
		// Using "".equals means a null status does not throw; it is returned as null rather than
		// turned into "1111".
		if ("".equals(result[0])) {
			result[0] = "1111";
		}
		return result;
	}

	/**
	 * LIST操作方式
	 */
	@Override
	public String[] getCustJsonList(String path, String objJson) {
		List<NameValuePair> valuePairs = new ArrayList<NameValuePair>();
		valuePairs.add(new NameValuePair("cusParamJson", objJson));
		// The request is the same as in getCustJson except that opTyp is "list".
		valuePairs.add(new NameValuePair("opTyp", "list"));
		String[] result = AccountPostMethodUtil.dealPostMethod(valuePairs, path);
		if ("".equals(result[0])) {
			result[0] = "1111";
		}
		return result;
	}

	/**
	 * UPD操作方式
	 */
	@Override
	public String[] updateCustJson(String path, String objJson) {
		List<NameValuePair> valuePairs = new ArrayList<NameValuePair>();
		valuePairs.add(new NameValuePair("cusParamJson", objJson));
		// The request is the same except that opTyp is "upd", and the same empty-status rule
		// applies.
		valuePairs.add(new NameValuePair("opTyp", "upd"));
		String[] result = AccountPostMethodUtil.dealPostMethod(valuePairs, path);
		if ("".equals(result[0])) {
			result[0] = "1111";
		}
		return result;
	}

	/**
	 * OBJ_DETAIL操作方式
	 */
	@Override
	public String[] getCustDetailJson(String path, String objJson) {
		List<NameValuePair> valuePairs = new ArrayList<NameValuePair>();
		valuePairs.add(new NameValuePair("cusParamJson", objJson));
		// The request is the same except that opTyp is "objDetail".
		valuePairs.add(new NameValuePair("opTyp", "objDetail"));
		String[] result = AccountPostMethodUtil.dealPostMethod(valuePairs, path);
		if ("".equals(result[0])) {
			result[0] = "1111";
		}
		return result;
	}

}
