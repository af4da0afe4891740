/*
 * Sends two query requests through AccountPostMethodUtil, each tagged with a fixed cwtype value,
 * and reduces the returned array to a single string.
 */
package caiwu.raldavia.httpclient.impl;

import caiwu.raldavia.httpclient.IAmountServices;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.httpclient.NameValuePair;

/**
 * 一些 需要返回String类型的 方法处理
 */
public class AmountServicesImpl implements IAmountServices {

	@Override
	public String getCurrentMoney(String path) {
		List<NameValuePair> valuePairs = new ArrayList<NameValuePair>();
		valuePairs.add(new NameValuePair("cwtype", "AP5"));

		String[] result = AccountPostMethodUtil.dealPostMethod(valuePairs, path);
		// Only the status "0000" at index 0 returns the payload at index 1; every other status
		// returns "0".
		if ("0000".equals(result[0])) {
			return result[1];
		}
		return "0";
	}

	@Override
	public String isExist(String path, String itemno, String itemvalue) {
		List<NameValuePair> valuePairs = new ArrayList<NameValuePair>();
		// The item name and value are sent after cwtype, and the result follows the same status
		// rule as getCurrentMoney.
		valuePairs.add(new NameValuePair("cwtype", "AP7"));
		valuePairs.add(new NameValuePair("itemno", itemno));
		valuePairs.add(new NameValuePair("itemvalue", itemvalue));

		String[] result = AccountPostMethodUtil.dealPostMethod(valuePairs, path);
		if ("0000".equals(result[0])) {
			return result[1];
		}
		return "0";
	}

}
