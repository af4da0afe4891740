/*
 * Implements the accounting post operations. Each builds a list of form pairs whose first entry is
 * a fixed cwtype code, posts it through AccountPostMethodUtil.dealPostMethod to the given path,
 * and shapes the returned array. insertData, deleteData and updateData return only element 0.
 * checkPrdtno returns element 1 when the status is "0000". dealAccount, dealCom, dealWeek and
 * dealPz return the whole array. Paths are used exactly as received.
 */
package caiwu.raldavia.httpclient.impl;

import caiwu.raldavia.httpclient.IPostMethodServices;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.httpclient.NameValuePair;

/**
 * 仅供一些 需要返回String类型的 方法处理
 */
public class HeightPostMethodImpl implements IPostMethodServices {

	@Override
	public String insertData(String path,String type, String kindno, String kindname) {
		// The capacity of 4 matches the four pairs added below; deleteData and checkPrdtno size
		// their lists to 3 in the same way.
		List<NameValuePair> valuePairs = new ArrayList<NameValuePair>(4);
		valuePairs.add(new NameValuePair("cwtype", "AP2"));
		valuePairs.add(new NameValuePair("kindtype", type));
		valuePairs.add(new NameValuePair("kindno", kindno));
		valuePairs.add(new NameValuePair("kindname", kindname));

		// Returns only the status element, so any payload at index 1 is dropped.
		return AccountPostMethodUtil.dealPostMethod(valuePairs, path)[0];
	}

	@Override
	public String deleteData(String path,String type, String kindno) {
		List<NameValuePair> valuePairs = new ArrayList<NameValuePair>(3);
		valuePairs.add(new NameValuePair("cwtype", "AP4"));
		valuePairs.add(new NameValuePair("kindtype", type));
		valuePairs.add(new NameValuePair("kindno", kindno));

		return AccountPostMethodUtil.dealPostMethod(valuePairs, path)[0];
	}

	@Override
	public String updateData(String path,String type, String kindno, String kindname) {
		List<NameValuePair> valuePairs = new ArrayList<NameValuePair>(4);
		valuePairs.add(new NameValuePair("cwtype", "AP3"));
		valuePairs.add(new NameValuePair("kindtype", type));
		valuePairs.add(new NameValuePair("kindno", kindno));
		valuePairs.add(new NameValuePair("kindname", kindname));

		return AccountPostMethodUtil.dealPostMethod(valuePairs, path)[0];
	}

	@Override
	public String[] dealAccount(String path,Map<String, String> map) {
		List<NameValuePair> valuePairs = new ArrayList<NameValuePair>();
		valuePairs.add(new NameValuePair("cwtype", "AP1"));
		// Each map entry becomes one pair after cwtype, in the map's iteration order. A null map
		// throws NullPointerException, and an entry keyed "cwtype" is sent as a second cwtype
		// pair.
		for (String key : map.keySet()) {
			valuePairs.add(new NameValuePair(key, map.get(key)));
		}
		return AccountPostMethodUtil.dealPostMethod(valuePairs, path);
	}

	@Override
	public String[] dealAccount(String path,String json) {
		List<NameValuePair> valuePairs = new ArrayList<NameValuePair>();
		valuePairs.add(new NameValuePair("cwtype", "AP1"));
		// Uses the same cwtype as the map version, but the whole record travels as one JSON string
		// under cw_account.
		valuePairs.add(new NameValuePair("cw_account", json));
		return AccountPostMethodUtil.dealPostMethod(valuePairs, path);
	}

	@Override
	public String checkPrdtno(String path,String prdtno, String txtype) {
		List<NameValuePair> valuePairs = new ArrayList<NameValuePair>(3);
		valuePairs.add(new NameValuePair("cwtype", "AP6"));
		valuePairs.add(new NameValuePair("txtype", txtype));
		valuePairs.add(new NameValuePair("prdtno", prdtno));

		String[] result = AccountPostMethodUtil.dealPostMethod(valuePairs, path);
		// On status "0000" the payload at index 1 is returned; any other status returns "1",
		// whereas AmountServicesImpl falls back to "0".
		if ("0000".equals(result[0])) {
			return result[1];
		}
		return "1";
	}

	@Override
	public String[] dealCom(String path, String json) {
		List<NameValuePair> valuePairs = new ArrayList<NameValuePair>();
		// dealCom, dealWeek and dealPz share this form and differ only in cwtype (AP8, AP9, AP10);
		// the JSON is sent under parm.
		valuePairs.add(new NameValuePair("cwtype", "AP8"));
		valuePairs.add(new NameValuePair("parm", json));
		return AccountPostMethodUtil.dealPostMethod(valuePairs, path);
	}

	@Override
	public String[] dealWeek(String path, String json) {
		List<NameValuePair> valuePairs = new ArrayList<NameValuePair>();
		valuePairs.add(new NameValuePair("cwtype", "AP9"));
		valuePairs.add(new NameValuePair("parm", json));
		return AccountPostMethodUtil.dealPostMethod(valuePairs, path);
	}

	@Override
	public String[] dealPz(String path, String json) {
		List<NameValuePair> valuePairs = new ArrayList<NameValuePair>();
		valuePairs.add(new NameValuePair("cwtype", "AP10"));
		valuePairs.add(new NameValuePair("parm", json));
		return AccountPostMethodUtil.dealPostMethod(valuePairs, path);
	}
}
