/*
 * Declares two lookups, each taking a service path and returning one String result.
 */
package caiwu.raldavia.httpclient;

public interface IAmountServices {

	/*
	 * 查询某产品某机构当前份额
	 */
	public String getCurrentMoney(String path);
	
	/*
	 * 判断某产品代码是否有份额,若有份额输出产品名称和份额
	 */
	public String isExist(String path,
			              String itemno,
			              String itemvalue);
	
}
