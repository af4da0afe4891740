/*
 * Chooses how query rows become objects. A Map type gets a map keyed by camel-case column names. A
 * bean type gets a Javassist-generated mapper when Javassist is on the class path, or a reflective
 * BeanUtils mapper otherwise. A single-column mapper converts the first column to a given type.
 * Mappers built on AbsRowMapper keep the column names of the first result set they map.
 */
package dx.jdbcUtil;

import java.sql.ResultSet;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.logging.LogFactory;

public class RowMapperFactory {
	private static Boolean useJavassist; // 是否使用javassist生成的RowMapper
	private static final String pre = "RowMapperFactory";
	static {
		// Javassist is probed once, at class load; without it useJavassist is false and every bean
		// mapper falls back to BeanUtils.
		useJavassist = null;
		try {
			Class<?> clas = Class.forName("javassist.CtClass");
			if (clas == null) {
				useJavassist = false;
			} else {
				useJavassist = true;
			}
		} catch (ClassNotFoundException e) {
			useJavassist = false;
		}
	}

	/**
	 * Entries are keyed as pre plus the input name; tableName2BeanName empties the cache once it
	 * holds more than 5000 entries.
	 */
	private static ConcurrentHashMap<String, String> cache = new ConcurrentHashMap<String, String>();

	public static void main(String[] args) {
		System.out.println(useJavassist);

	}

	/**
	 * 根据sql查询的列名 以 Map<String , Object> 的方式返回 主要是考虑到某些特殊情况下sql查询的列不是确定的
	 */
	public static RowMapper<Map<String, Object>> getRowMapperUsingMap() {
		return new AbsRowMapper<Map<String, Object>>() {
			@Override
			public Map<String, Object> mapRow(ResultSet rs) throws Exception {
				Map<String, Object> bean = new HashMap<String, Object>();
				initColumns(rs);
				// JDBC columns start at 1, but columns starts at 0, hence i - 1; for example,
				// column 1 MSG_ID is stored under msgId.
				int count = columns.size();
				for (int i = 1; i <= count; i++) {
					Object tmp = rs.getObject(i);
					bean.put(columns.get(i - 1), tmp);

				}
				return bean;
			}
		};
	}

	/**
	 * 使用javassist框架 构建rowmapper
	 */
	public static <T> RowMapper<T> getRowMapperUsingJavassist(Class<T> c)
			throws Exception {
		return RmpMaker.getRsh(c);
	}

	@SuppressWarnings({ "rawtypes", "unchecked" })
	public static <T> RowMapper<T> getRowMapperUsingBeanUtils(Class<T> c) {
		// Map types skip bean mapping entirely, so HashMap.class gives one HashMap per row.
		if (Map.class.isAssignableFrom(c)) {
			return (RowMapper<T>) getRowMapperUsingMap();
		}

		try {
			// If generation throws, the error is only logged at info level and the reflective
			// mapper below is used.
			if (useJavassist) {
				return getRowMapperUsingJavassist(c);
			}
		} catch (Throwable e) {
			LogFactory.getLog(RowMapperFactory.class).info(e.getMessage(), e);
		}
		return new AbsRowMapper<T>() {
			@Override
			public T mapRow(ResultSet rs) throws Exception {
				initColumns(rs);
				int count = columns.size();
				// Needs a public no-argument constructor. BeanUtils converts each value to the
				// property's type and skips columns that have no matching property.
				Object o = c.newInstance();
				for (int i = 1; i <= count; i++) {
					Object tmp = rs.getObject(i);
					BeanUtils.setProperty(o, columns.get(i - 1), tmp);
				}
				return c.cast(o);
			}
		};
	}

	/**
	 * 单列返回
	 */
	public static <T> RowMapper<T> getSingleColumRowMapper(final Class<T> cls) {
		return new RowMapper<T>() {
			@Override
			public T mapRow(ResultSet rs) throws Exception {
				// Only the first column is read; null stays null and any other value is converted
				// as in RmpMaker.convert.
				return RmpMaker.convert(rs.getObject(1), cls);
			}
		};
	}

	static String tableName2BeanName(String tableName) {
		if (cache.size() > 5000) {
			cache.clear();
		}
		String result = cache.get(pre + tableName);
		if (result != null) {
			return result;
		}
		boolean trigger = false;
		char[] tmp = tableName.trim().toLowerCase().toCharArray();
		StringBuilder beanName = new StringBuilder();
		for (char t : tmp) {
			boolean underscore = (t == '_');
			beanName.append(underscore ? "" : (trigger ? Character
					.toUpperCase(t) : t));
			trigger = underscore;
		}
		cache.put(pre + tableName, beanName.toString());
		return beanName.toString();
	}

	private static String beanName2TableName(String beanName) {
		String result = cache.get(pre + beanName);
		if (result != null) {
			return result;
		}
		char[] tmp = beanName.trim().toCharArray();
		StringBuilder tableName = new StringBuilder();
		for (char t : tmp) {
			char lowerT = Character.toLowerCase(t);
			tableName.append(lowerT == t ? t
					: ("_" + Character.toLowerCase(t)));
		}
		cache.put(pre + beanName, tableName.toString());
		return tableName.toString();
	}

}
