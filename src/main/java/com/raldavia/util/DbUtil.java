/*
 * Hands out JDBC connections from one static DataSource, which is either injected through
 * setDataSource or looked up through JNDI on first use. getConnection logs lookup and connection
 * failures and rethrows them as RuntimeException, so only getConnection(boolean) passes a checked
 * SQLException to callers.
 */
package com.raldavia.util;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.sql.DataSource;

public class DbUtil
{
  private static DataSource dataSource = null;

  public static DataSource getDataSource()
  {
    return dataSource;
  }

  public static void setDataSource(DataSource dataSource) {
    DbUtil.dataSource = dataSource;
  }

  private DbUtil() {
    super();
  }

  /**
   * getConnection tests the field without the lock, and this method tests it again under the class
   * lock, so concurrent first calls do only one JNDI lookup.
   */
  public static synchronized void initDataSource()
    throws NamingException
  {
    if (dataSource == null) {
      Context ic = new InitialContext();
      dataSource = (DataSource)ic.lookup("java:comp/env/jdbc/ctitc");
    }
  }

  public static Connection getConnection()
  {
    Connection con = null;
    try {
      if (dataSource == null)
        initDataSource();
      con = getDataSource().getConnection();
      return con;
    } catch (NamingException e) {
      LogUtil.error(DbUtil.class, "JNDI数据源没找到！", e);
      throw new RuntimeException(e);
    } catch (SQLException e) {
      LogUtil.error(DbUtil.class, "获取数连接对象失败！", e);
      throw new RuntimeException(e);
    }
  }

  /**
   * The caller owns the returned connection and must close it, for example through colse.
   */
  public static Connection getConnection(boolean autoCommit) throws SQLException
  {
    Connection con = getConnection();
    con.setAutoCommit(autoCommit);
    return con;
  }

  /**
   * Closes the result set, then the statement, then the connection. Null arguments are skipped,
   * and a failed close is only logged, so the later closes still run.
   */
  public static void colse(Connection con, Statement st, ResultSet rs)
  {
    if (rs != null)
      try {
        rs.close();
      } catch (SQLException e) {
        LogUtil.error(DbUtil.class, e);
      }
    if (st != null)
      try {
        st.close();
      } catch (SQLException e) {
        LogUtil.error(DbUtil.class, e);
      }
    if (con != null)
      try {
        con.close();
      } catch (SQLException e) {
        LogUtil.error(DbUtil.class, e);
      }
  }

  public static Boolean isMysql()
  {
    return Boolean.valueOf(true);
  }

  public static Boolean isOracle()
  {
    return Boolean.valueOf(false);
  }
}
