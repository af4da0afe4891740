/*
 * 替身（stand-in）：本机 127.0.0.1 上的 HTTP 服务，代替无法获得的远程服务器：
 * 记账服务 /acc、客户服务 /cust、平台短信 /sms、第三方 /third、漫道短信网关 /mandao（SOAP）、
 * 美孚宝短信 Web 服务 /meifubao（WSDL + SOAP）。所有应答都由收到的请求计算得出，没有固定应答。
 * 手工启动：java standin.StandInServer 端口
 */
package standin;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StandInServer {

	private static final Gson GSON = new Gson();

	private static final String MEIFUBAO_OP = "MongateCsSpSendSmsNew";

	private static final String[] MEIFUBAO_ARGS = { "userId", "password", "pszMobis", "pszMsg", "iMobiCount", "pszSubPort" };

	private final HttpServer server;

	private final AtomicLong sendId = new AtomicLong(System.currentTimeMillis() % 100000);

	/**
	 * 收到的请求参数，按到达顺序，键 "path" 为请求路径
	 */
	public final List<Map<String, String>> received = Collections.synchronizedList(new ArrayList<Map<String, String>>());

	public StandInServer(int port) throws Exception {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) {
				try {
					answer(exchange);
				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					exchange.close();
				}
			}
		});
		server.start();
	}

	public int getPort() {
		return server.getAddress().getPort();
	}

	public String url(String path) {
		return "http://127.0.0.1:" + getPort() + path;
	}

	public void stop() {
		server.stop(0);
	}

	private void answer(HttpExchange exchange) throws Exception {
		String path = exchange.getRequestURI().getPath();
		String query = exchange.getRequestURI().getQuery();
		String body = read(exchange.getRequestBody());
		if ("/meifubao".equals(path) && "GET".equals(exchange.getRequestMethod())) {
			reply(exchange, 200, "text/xml", wsdl(url(path)));
			return;
		}
		Map<String, String> fields = "/mandao".equals(path) || "/meifubao".equals(path) ? soapFields(body) : form(body);
		Map<String, String> record = new LinkedHashMap<String, String>(fields);
		record.put("path", path);
		received.add(record);
		if ("/acc".equals(path)) {
			reply(exchange, 200, "text/plain", withKey(fields, "cwtype"));
		} else if ("/cust".equals(path)) {
			reply(exchange, 200, "text/plain", isEmpty(fields.get("cusParamJson")) ? "" : withKey(fields, "opTyp"));
		} else if ("/sms".equals(path)) {
			reply(exchange, 200, "text/plain", isEmpty(fields.get("json")) ? "" : GSON.toJson(new String[] { "0000", fields.get("json") }));
		} else if ("/third".equals(path)) {
			reply(exchange, 200, "text/plain", GSON.toJson(GSON.toJson(fields)));
		} else if ("/mandao".equals(path)) {
			reply(exchange, 200, "text/xml", soap("mdSmsSend", mandao(fields)));
		} else if ("/meifubao".equals(path)) {
			reply(exchange, 200, "text/xml", soap(MEIFUBAO_OP, meifubao(fields)));
		} else {
			reply(exchange, 404, "text/plain", "no such path: " + path + (query == null ? "" : "?" + query));
		}
	}

	/**
	 * 缺少 key 时 ["1111", 原因]，否则 ["0000", 除 key 外的参数组成的 JSON 对象]
	 */
	private static String withKey(Map<String, String> fields, String key) {
		if (!fields.containsKey(key)) {
			return GSON.toJson(new String[] { "1111", "缺少参数 " + key });
		}
		Map<String, String> rest = new LinkedHashMap<String, String>(fields);
		rest.remove(key);
		return GSON.toJson(new String[] { "0000", GSON.toJson(rest) });
	}

	/**
	 * 漫道网关：参数有误时返回负数错误码，否则返回新的发送编号
	 */
	private String mandao(Map<String, String> f) {
		if (isEmpty(f.get("sn"))) {
			return "-601";
		}
		if (isEmpty(f.get("pwd"))) {
			return "-603";
		}
		if (isEmpty(f.get("mobile"))) {
			return "-604";
		}
		if (isEmpty(f.get("content"))) {
			return "-605";
		}
		if (!isEmpty(f.get("ext")) && !f.get("ext").matches("\\d+")) {
			return "-607";
		}
		if (!isEmpty(f.get("rrid")) && !f.get("rrid").matches("\\d+")) {
			return "-610";
		}
		return String.valueOf(sendId.incrementAndGet());
	}

	/**
	 * 美孚宝：参数有误时返回负数错误码，否则返回正数编号
	 */
	private String meifubao(Map<String, String> f) {
		for (String arg : MEIFUBAO_ARGS) {
			if (isEmpty(f.get(arg))) {
				return "-1";
			}
		}
		String[] mobiles = f.get("pszMobis").split(",");
		if (mobiles.length > 100) {
			return "-2";
		}
		for (String mobile : mobiles) {
			if (!mobile.matches("\\d+")) {
				return "-11";
			}
		}
		if (!String.valueOf(mobiles.length).equals(f.get("iMobiCount"))) {
			return "-13";
		}
		return String.valueOf(sendId.incrementAndGet());
	}

	private static String wsdl(String location) {
		StringBuilder args = new StringBuilder();
		for (String arg : MEIFUBAO_ARGS) {
			args.append("<s:element minOccurs=\"0\" maxOccurs=\"1\" name=\"").append(arg).append("\" type=\"")
					.append("iMobiCount".equals(arg) ? "s:int" : "s:string").append("\"/>");
		}
		return "<?xml version=\"1.0\" encoding=\"utf-8\"?>"
				+ "<wsdl:definitions xmlns:wsdl=\"http://schemas.xmlsoap.org/wsdl/\" xmlns:soap=\"http://schemas.xmlsoap.org/wsdl/soap/\""
				+ " xmlns:s=\"http://www.w3.org/2001/XMLSchema\" xmlns:tns=\"http://tempuri.org/\" targetNamespace=\"http://tempuri.org/\">"
				+ "<wsdl:types><s:schema elementFormDefault=\"qualified\" targetNamespace=\"http://tempuri.org/\">"
				+ "<s:element name=\"" + MEIFUBAO_OP + "\"><s:complexType><s:sequence>" + args + "</s:sequence></s:complexType></s:element>"
				+ "<s:element name=\"" + MEIFUBAO_OP + "Response\"><s:complexType><s:sequence>"
				+ "<s:element minOccurs=\"0\" maxOccurs=\"1\" name=\"" + MEIFUBAO_OP + "Result\" type=\"s:string\"/>"
				+ "</s:sequence></s:complexType></s:element></s:schema></wsdl:types>"
				+ "<wsdl:message name=\"In\"><wsdl:part name=\"parameters\" element=\"tns:" + MEIFUBAO_OP + "\"/></wsdl:message>"
				+ "<wsdl:message name=\"Out\"><wsdl:part name=\"parameters\" element=\"tns:" + MEIFUBAO_OP + "Response\"/></wsdl:message>"
				+ "<wsdl:portType name=\"SmsSoap\"><wsdl:operation name=\"" + MEIFUBAO_OP + "\">"
				+ "<wsdl:input message=\"tns:In\"/><wsdl:output message=\"tns:Out\"/></wsdl:operation></wsdl:portType>"
				+ "<wsdl:binding name=\"SmsSoap\" type=\"tns:SmsSoap\"><soap:binding transport=\"http://schemas.xmlsoap.org/soap/http\"/>"
				+ "<wsdl:operation name=\"" + MEIFUBAO_OP + "\"><soap:operation soapAction=\"http://tempuri.org/" + MEIFUBAO_OP
				+ "\" style=\"document\"/><wsdl:input><soap:body use=\"literal\"/></wsdl:input>"
				+ "<wsdl:output><soap:body use=\"literal\"/></wsdl:output></wsdl:operation></wsdl:binding>"
				+ "<wsdl:service name=\"Sms\"><wsdl:port name=\"SmsSoap\" binding=\"tns:SmsSoap\">"
				+ "<soap:address location=\"" + location + "\"/></wsdl:port></wsdl:service></wsdl:definitions>";
	}

	private static String soap(String operation, String result) {
		return "<?xml version=\"1.0\" encoding=\"utf-8\"?>"
				+ "<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Body>"
				+ "<" + operation + "Response xmlns=\"http://tempuri.org/\"><" + operation + "Result>" + result + "</"
				+ operation + "Result></" + operation + "Response></soap:Body></soap:Envelope>";
	}

	/**
	 * SOAP 请求体中操作元素下的各子元素（忽略命名空间前缀）
	 */
	private static Map<String, String> soapFields(String body) {
		Map<String, String> fields = new LinkedHashMap<String, String>();
		Matcher m = Pattern.compile("<(?:[\\w.-]+:)?([\\w.-]+)(?:\\s[^>]*)?>([^<]*)</(?:[\\w.-]+:)?\\1>").matcher(body);
		while (m.find()) {
			fields.put(m.group(1), m.group(2).replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"")
					.replace("&apos;", "'").replace("&amp;", "&"));
		}
		return fields;
	}

	private static Map<String, String> form(String body) throws Exception {
		Map<String, String> fields = new LinkedHashMap<String, String>();
		for (String pair : body.split("&")) {
			if (pair.length() > 0) {
				int i = pair.indexOf('=');
				String key = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), "UTF-8");
				fields.put(key, i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
			}
		}
		return fields;
	}

	private static String read(InputStream in) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buf = new byte[4096];
		for (int n; (n = in.read(buf)) > 0;) {
			out.write(buf, 0, n);
		}
		return out.toString("UTF-8");
	}

	private static void reply(HttpExchange exchange, int status, String type, String text) throws Exception {
		byte[] bytes = text.getBytes("UTF-8");
		exchange.getResponseHeaders().set("Content-Type", type + "; charset=UTF-8");
		exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
		OutputStream out = exchange.getResponseBody();
		out.write(bytes);
		out.close();
	}

	private static boolean isEmpty(String s) {
		return s == null || s.length() == 0;
	}

	public static void main(String[] args) throws Exception {
		StandInServer server = new StandInServer(Integer.parseInt(args[0]));
		System.out.println("stand-in listening on " + server.url("/"));
	}
}
