/*
 * Runs SQL through PreparedStatement with positional parameters. queryForList opens a connection
 * from DbUtil and maps each row with the mapper from RowMapperFactory. One executeUpdate runs on
 * the caller's connection and leaves it open. The other turns #name# markers into bean property
 * values, opens its own connection, delegates, and closes that connection.
 */
package dx.jdbcUtil;

import com.raldavia.util.DbUtil;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.beanutils.PropertyUtils;

/**
 * JDBC 公共方法：查询映射为对象列表，执行更新
 */
public class JdbcUtil {

	/**
	 * \w+ takes letters, digits and underscore, so #mesId# matches but #mes-id# does not.
	 */
	private static final Pattern PROPERTY = Pattern.compile("#(\\w+)#");

	/**
	 * 查询列表，每行用 RowMapperFactory 映射为 cls
	 */
	public static <T> List<T> queryForList(String sql, Class<T> cls, Object... params) throws Exception {
		List<T> list = new ArrayList<T>();
		Connection con = DbUtil.getConnection();
		PreparedStatement st = null;
		ResultSet rs = null;
		try {
			st = con.prepareStatement(sql);
			setParams(st, params);
			rs = st.executeQuery();
			RowMapper<T> rowMapper = RowMapperFactory.getRowMapperUsingBeanUtils(cls);
			while (rs.next()) {
				list.add(rowMapper.mapRow(rs));
			}
		} finally {
			// Connection, statement and result set are closed even when a row fails to map.
			DbUtil.colse(con, st, rs);
		}
		return list;
	}

	/**
	 * 在调用者的连接上执行更新，连接不关闭
	 */
	public static int executeUpdate(String sql, Connection con, Object[] params) throws Exception {
		PreparedStatement st = null;
		try {
			st = con.prepareStatement(sql);
			setParams(st, params);
			return st.executeUpdate();
		} finally {
			DbUtil.colse(null, st, null);
		}
	}

	/**
	 * sql 中的 #属性名# 按顺序替换为 ?，绑定 bean 对应属性的值
	 */
	public static <T> int executeUpdate(String sql, Class<T> cls, T bean) throws Exception {
		List<Object> params = new ArrayList<Object>();
		Matcher matcher = PROPERTY.matcher(sql);
		// For example, "UPDATE T SET A=#name# WHERE ID=#id#" collects the values of name and id in
		// that order and becomes "UPDATE T SET A=? WHERE ID=?". A property used twice is bound
		// twice.
		while (matcher.find()) {
			params.add(PropertyUtils.getProperty(bean, matcher.group(1)));
		}
		Connection con = DbUtil.getConnection();
		try {
			return executeUpdate(matcher.replaceAll("?"), con, params.toArray());
		} finally {
			// Closing in finally releases the connection this method opened, even when the update
			// throws.
			DbUtil.colse(con, null, null);
		}
	}

	/**
	 * A null array binds nothing. JDBC parameter indexes start at 1, hence i + 1.
	 */
	private static void setParams(PreparedStatement st, Object[] params) throws Exception {
		if (params != null) {
			for (int i = 0; i < params.length; i++) {
				st.setObject(i + 1, params[i]);
			}
		}
	}
}
