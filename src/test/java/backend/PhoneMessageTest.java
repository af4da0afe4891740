/*
 * Tests three SMS implementations against the shared local StandInServer. Each call returns a
 * {code, text} pair, with "0000" for success and "1111" with the reason otherwise. Where the
 * settings need a URL, the shipped sample file is copied to a temp folder with only url changed.
 * Requests are checked through the parameters the server recorded.
 */
package backend;

import com.evdelor.phoneMessage.impl.MandaoPhoneMessageImpl;
import com.evdelor.phoneMessage.impl.MeifubaoMessageImpl;
import com.evdelor.phoneMessage.impl.XuanWuKeJiPhoneMessageImpl;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import standin.StandInServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import static org.junit.jupiter.api.Assertions.*;

class PhoneMessageTest {

	@TempDir
	static File dir;

	static StandInServer server;

	@BeforeAll
	static void start() throws Exception {
		server = TomcatLayout.standIn();
	}

	/** The shipped sample settings, pointed at the stand-in. */
	private static File settings(String name, String url) throws Exception {
		// The shipped sample is loaded and stored in the temp folder with a new url, so the
		// shipped file is never changed.
		Properties p = new Properties();
		try (FileInputStream in = new FileInputStream(new File(TomcatLayout.pubconfig(), name))) {
			p.load(in);
		}
		p.setProperty("url", url);
		File file = new File(dir, name);
		try (FileOutputStream out = new FileOutputStream(file)) {
			p.store(out, null);
		}
		return file;
	}

	private static Map<String, String> sms(String phoneNum, String text) {
		Map<String, String> map = new HashMap<String, String>();
		map.put("phoneNum", phoneNum);
		map.put("text", text);
		return map;
	}

	/**
	 * Returns the entry most recently appended to the server's received list.
	 */
	private static Map<String, String> last() {
		List<Map<String, String>> received = server.received;
		return received.get(received.size() - 1);
	}

	@Test
	void mandaoSendsAndMapsErrors() throws Exception {
		MandaoPhoneMessageImpl mandao = new MandaoPhoneMessageImpl(settings("mandao.properties", server.url("/mandao")));
		Map<String, String> map = sms("13800000000", "验证码 1234");
		map.put("companyName", "某公司");
		// Success maps to {"0000","发送成功"}. The sn setting is sent, and companyName is appended to
		// the text after a space.
		assertArrayEquals(new String[] { "0000", "发送成功" }, mandao.sendMessage(map));
		assertEquals("SDK-TEST-001", last().get("sn"));
		// The server records content URL-encoded, so it is decoded before comparing.
		assertEquals("验证码 1234 某公司", URLDecoder.decode(last().get("content"), "utf8"));
		// Without companyName the call returns 参数为空 and sends no request, so the received count
		// stays the same.
		int before = server.received.size();
		assertArrayEquals(new String[] { "1111", "参数为空" }, mandao.sendMessage(sms("13800000000", "无公司名")));
		assertEquals(before, server.received.size());
		// An Ext made of letters comes back as the 参数错误 message.
		map.put("Ext", "ab");
		assertArrayEquals(new String[] { "1111", "参数错误 扩展码非数字" }, mandao.sendMessage(map));
	}

	@Test
	void meifubaoSendsThroughXFireAndMapsErrors() throws Exception {
		// ?wsdl is appended to the url for this implementation.
		MeifubaoMessageImpl meifubao = new MeifubaoMessageImpl(settings("meifubao.properties", server.url("/meifubao") + "?wsdl"));
		assertArrayEquals(new String[] { "0000", "发送成功" }, meifubao.sendMessage(sms("13800000000,13900000000", "通知")));
		assertEquals("meifubao", last().get("userId"));
		// Two comma-separated numbers are reported as a count of 2, and the text is passed through
		// unchanged.
		assertEquals("2", last().get("iMobiCount"));
		assertEquals("通知", last().get("pszMsg"));
		// A letter inside a number gives the non-digit error.
		assertArrayEquals(new String[] { "1111", "电话号码中有非数字字符" }, meifubao.sendMessage(sms("1380000000a", "通知")));
	}

	@Test
	void xuanwuSendsAndMapsABadNumber() throws Exception {
		// Uses the shipped settings file unchanged, with no temp copy and no url override.
		XuanWuKeJiPhoneMessageImpl xuanwu = new XuanWuKeJiPhoneMessageImpl(new File(TomcatLayout.pubconfig(), "xuanwu.properties"));
		assertArrayEquals(new String[] { "0000", "发送成功" }, xuanwu.sendMessage(sms("13800000000", "通知")));
		// The expected text ends with a space and is compared exactly.
		assertArrayEquals(new String[] { "1111", "无效的短信数据，号码格式不对 " }, xuanwu.sendMessage(sms("138-0000", "通知")));
	}
}
