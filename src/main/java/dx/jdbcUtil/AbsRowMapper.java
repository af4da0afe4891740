/*
 * A base for row mappers that need the result set's column names as bean-style names. initColumns
 * reads the metadata once per mapper instance and stores the converted names in columns, which
 * subclasses use to decide what to fill. The two static helpers convert between underscore column
 * names and camel-case property names.
 */
package dx.jdbcUtil;

import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class AbsRowMapper<T> implements RowMapper<T> {
	@Override
	public T mapRow(ResultSet rs) throws Exception {
		// The base version only loads columns and returns null; the subclasses shown override
		// mapRow and call initColumns themselves.
		initColumns(rs);
		return null;
	}

	protected List<String> columns = null;

	protected void initColumns(ResultSet rs) throws Exception {
		// Names are read only from the first result set, so reusing one instance for a query with
		// different columns keeps the first column list.
		if (columns == null) {
			List<String> tmp = new ArrayList<String>();
			List<String> tmpSrc = new ArrayList<String>();
			synchronized (rs) {
				ResultSetMetaData me = rs.getMetaData();
				int count = me.getColumnCount();
				for (int i = 1; i <= count; i++) {
					String name = me.getColumnName(i);
					tmpSrc.add(name);
					tmp.add(tableName2BeanName(name));
				}
				columns = Arrays.asList(tmp.toArray(new String[0]));
			}
		}
	}

	/**
	 * Each upper-case letter becomes an underscore plus its lower case, so "msgId" becomes
	 * "msg_id"; a leading capital gives a leading underscore.
	 */
	static String beanName2TableName(String beanName) {
		char[] tmp = beanName.trim().toCharArray();
		StringBuilder tableName = new StringBuilder();
		for (char t : tmp) {
			char lowerT = Character.toLowerCase(t);
			tableName.append(lowerT == t ? t
					: ("_" + Character.toLowerCase(t)));
		}
		return tableName.toString();
	}

	static String tableName2BeanName(String tableName) {
		boolean trigger = false;
		// Lower-cases the whole name, drops underscores and upper-cases the letter that follows
		// each one, so "CREATE_DATE" becomes "createDate".
		char[] tmp = tableName.trim().toLowerCase().toCharArray();
		StringBuilder beanName = new StringBuilder();
		for (char t : tmp) {
			boolean underscore = (t == '_');
			beanName.append(underscore ? "" : (trigger ? Character
					.toUpperCase(t) : t));
			trigger = underscore;
		}
		return beanName.toString();
	}
}
