package backend;

import caiwu.raldavia.httpclient.factory.AccountFactory;
import caiwu.raldavia.httpclient.factory.CusManageFactory;
import caiwu.raldavia.httpclient.factory.SendSmsFactory;
import caiwu.raldavia.httpclient.factory.ThirdPartyFactory;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import standin.StandInServer;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static org.junit.jupiter.api.Assertions.*;

class RemoteServicesTest {

	static StandInServer server;

	@BeforeAll
	static void start() throws Exception {
		// standIn starts the server only once and hands back that same instance, so requests from
		// every test class go into one received list.
		server = TomcatLayout.standIn();
	}

	/**
	 * Gives the most recent request, with its path stored under "path". It throws if nothing has
	 * arrived yet.
	 */
	private static Map<String, String> last() {
		List<Map<String, String>> received = server.received;
		return received.get(received.size() - 1);
	}

	@Test
	void upkeepSendsEachCwtypeAndFields() {
		AccountFactory factory = AccountFactory.getInstance();
		// Both calls must return the same instance for this check to pass.
		assertSame(factory, AccountFactory.getInstance());
		assertEquals("0000", factory.insertData(null, "T1", "K1", "名称"));
		assertEquals("{cwtype=AP2, kindtype=T1, kindno=K1, kindname=名称, path=/acc}", last().toString());
		assertEquals("0000", factory.updateData("", "T1", "K1", "新名"));
		assertEquals("AP3", last().get("cwtype"));
		assertEquals("新名", last().get("kindname"));
		assertEquals("0000", factory.deleteData(null, "T1", "K1"));
		assertEquals("AP4", last().get("cwtype"));
		// /acc answers ["0000", the fields without cwtype]. The test expects checkPrdtno to return
		// only the second element: txtype, then prdtno.
		assertEquals("{\"txtype\":\"01\",\"prdtno\":\"P9\"}", factory.checkPrdtno(null, "P9", "01"));
		// a status other than "0000" gives "1"
		assertEquals("1", factory.checkPrdtno(server.url("/none"), "P9", "01"));
	}

	@Test
	void postingsReturnWhatTheServerComputed() {
		AccountFactory factory = AccountFactory.getInstance();
		Map<String, String> map = new LinkedHashMap<String, String>();
		map.put("acc_no", "6222");
		map.put("amt", "12.50");
		// With a Map argument, the entries come back as they were sent and in insertion order.
		// This shows that the posting adds only cwtype.
		assertArrayEquals(new String[] { "0000", "{\"acc_no\":\"6222\",\"amt\":\"12.50\"}" }, factory.dealAccount(null, map));
		// With a String argument, the value is sent as the single field cw_account, so its quotes
		// appear escaped inside the returned JSON.
		assertArrayEquals(new String[] { "0000", "{\"cw_account\":\"{\\\"a\\\":1}\"}" }, factory.dealAccount(null, "{\"a\":1}"));
		assertEquals("AP1", last().get("cwtype"));
		assertEquals("{\"parm\":\"c\"}", factory.dealCom(null, "c")[1]);
		assertEquals("AP8", last().get("cwtype"));
		factory.dealWeek(null, "w");
		assertEquals("AP9", last().get("cwtype"));
		factory.dealPz(null, "p");
		assertEquals("AP10", last().get("cwtype"));
	}

	@Test
	void sharesGiveValueOnSuccessAndZeroWhenUnreachable() {
		AccountFactory factory = AccountFactory.getInstance();
		assertEquals("{\"itemno\":\"I1\",\"itemvalue\":\"V1\"}", factory.isExist(null, "I1", "V1"));
		assertEquals("AP7", last().get("cwtype"));
		// AP5 with no other fields leaves an empty rest, which is "{}".
		assertEquals("{}", factory.getCurrentMoney(""));
		assertEquals("AP5", last().get("cwtype"));
		// Nothing listens on port 1 of the loopback address, so the connection fails and the
		// method is expected to give "0".
		assertEquals("0", factory.getCurrentMoney("http://127.0.0.1:1/acc"));
	}

	@Test
	void customerOperationsSendTheirOpTyp() {
		CusManageFactory factory = CusManageFactory.newInstance();
		// /cust removes opTyp and returns the rest, so the cusParamJson string "{}" comes back
		// escaped.
		assertArrayEquals(new String[] { "0000", "{\"cusParamJson\":\"{}\"}" }, factory.getCustJson(null, "{}"));
		assertEquals("obj", last().get("opTyp"));
		factory.getCustJsonList(null, "{}");
		assertEquals("list", last().get("opTyp"));
		factory.updateCustJson(null, "{}");
		assertEquals("upd", last().get("opTyp"));
		factory.getCustDetailJson(null, "{}");
		assertEquals("objDetail", last().get("opTyp"));
		// an empty reply becomes "1111"
		assertEquals("1111", factory.getCustJson(null, "")[0]);
	}

	@Test
	void platformSmsUsesTheConfiguredPath() {
		assertArrayEquals(new String[] { "0000", "{\"phone\":\"13800000000\"}" },
				SendSmsFactory.getInstance().send_SMS(null, "{\"phone\":\"13800000000\"}"));
		// The path comes from send_sms_url, which standIn rewrote.
		assertEquals("/sms", last().get("path"));
	}

	@Test
	void thirdPartyUnescapesTheBodyAndRefusesAnEmptyPath() {
		Map<String, String> map = new LinkedHashMap<String, String>();
		map.put("k", "v");
		// /third returns the fields JSON wrapped again as a JSON string, so this plain object
		// shows that allPowerful unwraps it.
		assertArrayEquals(new String[] { "0000", "{\"k\":\"v\"}" }, ThirdPartyFactory.getInstance().allPowerful(server.url("/third"), map));
		int before = server.received.size();
		assertEquals("1111", ThirdPartyFactory.getInstance().allPowerful("", map)[0]);
		assertEquals("1111", ThirdPartyFactory.getInstance().allPowerful("  ", map)[0]);
		assertEquals(before, server.received.size());
	}
}
