/*
 * Tests the database helpers against rows written once in data(): message records through
 * MessageUtil, templates through TemplateUtil, dictionary options through SelectUtil, and
 * RowMapperFactory mappers on real queries. The tests share those rows and add only message
 * records, so the counts asserted below depend on the deletes at the start.
 */
package backend;

import com.evdelor.intermessage.MessageUtil;
import com.evdelor.intermessage.bean.MessageBean;
import com.evdelor.template.TemplateUtil;
import com.evdelor.template.bean.MessageTemplateBean;
import com.raldavia.util.DbUtil;
import com.raldavia.util.FileUtil;
import com.raldavia.util.SelectUtil;
import dx.jdbcUtil.RowMapper;
import dx.jdbcUtil.RowMapperFactory;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import java.io.File;
import java.lang.reflect.Field;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.jupiter.api.Assertions.*;

class DatabaseTest {

	@BeforeAll
	static void data() throws Exception {
		// Deleting first lets reruns start from the same rows. In the dictionary rows the second
		// column is code, the fourth is app and the last is no. The 03 row has '0' in its fifth
		// column, and the 09 row belongs to app other.
		TomcatLayout.database("DELETE FROM P2P_MESSAGE_RECORD", "DELETE FROM P2P_MSG_SETTING", "DELETE FROM sys_dictionary",
				"INSERT INTO P2P_MSG_SETTING (ID, NAME, TEMPLATE, IS_HIDE) VALUES ('T1', '还款提醒', '{客户名}您好，请于{日期}前还款', '0')",
				"INSERT INTO P2P_MSG_SETTING (ID, NAME, TEMPLATE) VALUES ('T2', '放款通知', '{客户名}您好')",
				"INSERT INTO sys_dictionary VALUES ('020', '02', '回族', 'backend', '1', 1)",
				"INSERT INTO sys_dictionary VALUES ('020', '01', '汉族', 'backend', '1', 2)",
				"INSERT INTO sys_dictionary VALUES ('020', '03', '满族', 'backend', '0', 3)",
				"INSERT INTO sys_dictionary VALUES ('020', '09', '其他', 'other', '1', 0)");
	}

	/**
	 * Sets only id, body, receiver, address and readStatus "0". Passing null leaves a field unset,
	 * and getMessageBeans then ignores that field as a filter.
	 */
	private static MessageBean message(String id, String receiver, String address) {
		MessageBean bean = new MessageBean();
		bean.setMesId(id);
		bean.setMesBody("正文" + id);
		bean.setReceiver(receiver);
		bean.setReceiveAddress(address);
		bean.setReadStatus("0");
		return bean;
	}

	@Test
	void messagesAreSentFilteredAndUpdated() {
		// A receiver containing a quote character checks that both the save and the later filter
		// handle it.
		MessageUtil.sendMens(message("M1", "O'Brien", "obrien@mail.example"));
		MessageUtil.sendMens(message("M2", "张三", "zhang@mail.example"));
		List<MessageBean> byReceiver = MessageUtil.getMessageBeans(message(null, "O'Brien", null));
		assertEquals(1, byReceiver.size());
		assertEquals("正文M1", byReceiver.get(0).getMesBody());
		// Filtering by address alone must find M2 even though no receiver is given.
		MessageBean m2 = MessageUtil.getMessageBeans(message(null, null, "zhang@mail.example")).get(0);
		assertEquals("M2", m2.getMesId());
		m2.setReadStatus("1");
		MessageUtil.updateSysMsgRecord(m2);
		assertEquals("1", MessageUtil.getMessageBeans(message(null, "张三", null)).get(0).getReadStatus());
		// A null filter returns every record, here the two saved above.
		assertEquals(2, MessageUtil.getMessageBeans(null).size());
		// a save or an update the database refuses is not taken as done
		assertThrows(RuntimeException.class, () -> MessageUtil.sendMens(message("M2", "李四", "li@mail.example")));
		// A subject of 300 characters is longer than the column allows, so the update must fail.
		m2.setMesSubject(String.join("", Collections.nCopies(300, "题")));
		assertThrows(RuntimeException.class, () -> MessageUtil.updateSysMsgRecord(m2));
	}

	@Test
	void templatesAreReadAndFilled() {
		assertEquals(2, TemplateUtil.getMessageTemplateBeans().size());
		MessageTemplateBean t1 = TemplateUtil.getMessageTemplateBeanById("T1");
		assertEquals("还款提醒", t1.getName());
		assertEquals("0", t1.getIsHide());
		assertNull(TemplateUtil.getMessageTemplateBeanById("T9"));
		Map<String, String> parm = new HashMap<String, String>();
		parm.put("{客户名}", "张三");
		parm.put("{日期}", "12月20日");
		// Each key, braces included, is replaced by its value wherever it occurs.
		assertEquals("张三您好，请于12月20日前还款", TemplateUtil.replace(t1.getTemplate(), parm));
		// An empty map leaves the template text unchanged.
		assertEquals(t1.getTemplate(), TemplateUtil.replace(t1.getTemplate(), Collections.<String, String>emptyMap()));
		// An empty template text throws NullPointerException rather than returning empty.
		assertThrows(NullPointerException.class, () -> TemplateUtil.replace("", parm));
	}

	@Test
	void optionsKeepTheOrderOfNoAndFallBackToTheConfiguredApp() {
		// Without an app, every app's rows appear, in the order of the no column: 09 (0), then 02
		// (1), then 01 (2). Row 03 is left out.
		assertEquals("{09=其他, 02=回族, 01=汉族}", SelectUtil.getSelectMap("020").toString());
		// After this config is loaded, an empty app falls back to its main.app.name, so only
		// backend rows remain.
		FileUtil.initFile(new File(TomcatLayout.pubconfig(), "config.properties").getPath());
		assertEquals("{02=回族, 01=汉族}", SelectUtil.getSelectMap("020", "").toString());
		assertEquals("{09=其他}", SelectUtil.getSelectMap("020", "other").toString());
		// A code narrows the result to that one entry even when the app is null.
		assertEquals("{01=汉族}", SelectUtil.getSelectMap("020", "01", null).toString());
		// Code 03 exists under backend, but the '0' in its fifth column removes it, giving an
		// empty map.
		assertEquals("{}", SelectUtil.getSelectMap("020", "03", "backend").toString());
	}

	/**
	 * The int property forces the mapper to convert a numeric column, and the property names match
	 * the query's column labels.
	 */
	public static class Row {
		private String code;
		private int no;

		public String getCode() {
			return code;
		}

		public void setCode(String code) {
			this.code = code;
		}

		public int getNo() {
			return no;
		}

		public void setNo(int no) {
			this.no = no;
		}
	}

	/**
	 * Runs the query, requires at least one row, and maps only the first row. Try-with-resources
	 * closes all three resources.
	 */
	private static <T> T first(RowMapper<T> mapper, String sql) throws Exception {
		try (Connection con = DbUtil.getConnection(); Statement st = con.createStatement(); ResultSet rs = st.executeQuery(sql)) {
			assertTrue(rs.next());
			return mapper.mapRow(rs);
		}
	}

	@Test
	void rowMappersMapARealQuery() throws Exception {
		String sql = "SELECT code, no FROM sys_dictionary WHERE app = 'other'";
		RowMapper<MessageTemplateBean> javassist = RowMapperFactory.getRowMapperUsingBeanUtils(MessageTemplateBean.class);
		// By default the factory returns a mapper whose class name ends with SibaitsRshRowMapper.
		assertTrue(javassist.getClass().getName().endsWith("SibaitsRshRowMapper"), javassist.getClass().getName());
		assertEquals("放款通知", first(javassist, "SELECT NAME, MSG_ID FROM P2P_MSG_SETTING WHERE ID = 'T2'").getName());
		// without Javassist on the classpath the BeanUtils mapper is used
		Field useJavassist = RowMapperFactory.class.getDeclaredField("useJavassist");
		useJavassist.setAccessible(true);
		useJavassist.set(null, false);
		try {
			RowMapper<Row> beanUtils = RowMapperFactory.getRowMapperUsingBeanUtils(Row.class);
			assertFalse(beanUtils.getClass().getName().endsWith("SibaitsRshRowMapper"));
			Row row = first(beanUtils, sql);
			assertEquals("09", row.getCode());
			assertEquals(0, row.getNo());
		} finally {
			useJavassist.set(null, true);
		}
		// A HashMap target gets one entry per column, keyed by the column label, and the numeric
		// column comes back as Integer 0.
		Map<?, ?> map = first(RowMapperFactory.getRowMapperUsingBeanUtils(HashMap.class), sql);
		assertEquals("09", map.get("code"));
		assertEquals(0, map.get("no"));
		// The single-column mapper reads the first column, "09", and converts it to Long 9.
		assertEquals(Long.valueOf(9), first(RowMapperFactory.getSingleColumRowMapper(Long.class), sql));
	}
}
