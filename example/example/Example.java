/*
 * Starts a local StandInServer, calls each factory's remote method once with sample arguments, and
 * prints every result. It stops the server afterwards. Array results are printed with
 * Arrays.toString, and the single result from insertData and isExist is printed as is.
 */
package example;

import caiwu.raldavia.httpclient.factory.AccountFactory;
import caiwu.raldavia.httpclient.factory.CusManageFactory;
import caiwu.raldavia.httpclient.factory.SendSmsFactory;
import standin.StandInServer;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 示例：在本机 8089 端口启动替身（与 pubconfig/webService.properties 样例一致），经各工厂调用并打印返回结果
 */
public class Example {

	public static void main(String[] args) throws Exception {
		// The server is started before any factory call, and it is stopped in finally, so it is
		// shut down even when a call throws.
		StandInServer server = new StandInServer(8089);
		try {
			AccountFactory account = AccountFactory.getInstance();
			System.out.println("insertData   -> " + account.insertData(null, "T1", "K001", "示例产品"));
			// LinkedHashMap keeps insertion order, so acc_no comes before amt wherever the map is
			// iterated.
			Map<String, String> map = new LinkedHashMap<String, String>();
			map.put("acc_no", "6222000011112222");
			map.put("amt", "100.00");
			System.out.println("dealAccount  -> " + Arrays.toString(account.dealAccount(null, map)));
			System.out.println("isExist      -> " + account.isExist(null, "P001", "1000"));
			System.out.println("getCustJson  -> " + Arrays.toString(CusManageFactory.newInstance().getCustJson(null, "{\"cifno\":\"C001\"}")));
			System.out.println("send_SMS     -> " + Arrays.toString(SendSmsFactory.getInstance().send_SMS(null, "{\"phone\":\"13800000000\"}")));
		} finally {
			server.stop();
		}
	}
}
