/*
 * Loads code/value pairs for dropdowns from sys_dictionary through DbUtil connections. Rows are
 * filtered by type, and optionally by app and code, keep only useable='1', and come back ordered
 * by no. The Light constants carry dictionary type codes, and their toString returns that code for
 * use as the type argument. Each query releases its resources through DbUtil.colse. A SQLException
 * is printed and yields whatever rows were read so far, possibly none. A missing app falls back to
 * FileUtil.getValue, which reads the Properties last loaded by FileUtil.initFile, so initFile must
 * have run first.
 */
package com.raldavia.util;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.LinkedHashMap;
import java.util.Map;

public class SelectUtil {
	
	/**
	 * Each constant holds a three-digit type code, and toString gives that code rather than the
	 * constant name: Light.MZ prints "020".
	 */
	public enum Light{
		
		PFMXGR("001"),// 评分明细个人
	     	 ZZMM("002"),// 政治面貌
	    	 JZZK("003"),
             HKXZ("004"),
             HYQK("005"),// 婚姻状况
             ZGXL("006"),
             ZGXW("007"),
        GRJKZK("008"),// 个人健康状况
            KHLB("009"),// 客户类别
             QYXK("010"),
            PFMXDG("011"),// 评分明细对公
             XXZLQL("012"),
               ZZQBYQWGC("013"),
               ZCZL("014"),// 资产总量
              GDZCZT("015"),
              ZJFS("016"),
               ZJZQ("017"),
               FWYJSELB("018"),
              ZDBFS("019"),// 担保方式
              MZ("020"),
              JKRGB("021"),
              BZ("022");
		private String type;
		private Light(String type){
			this.type = type;
		}
		public String toString(){
			return String.valueOf(this.type);
		}
	};
	 
	/**
	 * 查询下拉框值
	 * @param type
	 * @return
	 */
	public static Map<String,String> getSelectMap(String type){
		// LinkedHashMap 保持 SQL "order by no" 的顺序
		Map<String,String> map = new LinkedHashMap<String,String>();
		Connection con = null;
		PreparedStatement st = null;
		ResultSet rs = null;
		StringBuffer sql = new StringBuffer();
		sql.append("select code,value from sys_dictionary where type = ? and useable='1' order by no ");
		try {
			con = DbUtil.getConnection();
			st = con.prepareStatement(sql.toString());
			st.setString(1, type);
			rs = st.executeQuery();
			while(rs.next()){
				// A repeated code overwrites the earlier value, but the LinkedHashMap keeps the
				// key in its first position.
				map.put(rs.getString(1), rs.getString(2));
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}finally{
			DbUtil.colse(con, st, rs);
		}
		return map;
	}
	
	/**
	 * 查询下拉框值
	 * @param type
	 * @param app
	 * @return
	 */
	public static Map<String,String> getSelectMap(String type,String app){
		Map<String,String> map = new LinkedHashMap<String,String>();
		Connection con = null;
		PreparedStatement st = null;
		ResultSet rs = null;
		StringBuffer sql = new StringBuffer();
		// Both null and "" fall back to the configured main.app.name value.
		if("".equals(app) || app == null){
			app = FileUtil.getValue("main.app.name");
		}
		sql.append("select code,value from sys_dictionary where type = ? and app = ? and useable='1' order by no ");
		try {
			con = DbUtil.getConnection();
			st = con.prepareStatement(sql.toString());
			st.setString(1, type);
			st.setString(2, app);
			rs = st.executeQuery();
			while(rs.next()){
				map.put(rs.getString(1), rs.getString(2));
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}finally{
			DbUtil.colse(con, st, rs);
		}
		return map;
	}
	
	/**
	 * 查询下拉框值
	 * @param type
	 * @param code
	 * @param app
	 * @return
	 */
	public static Map<String,String> getSelectMap(String type,String code,String app){
		Map<String,String> map = new LinkedHashMap<String,String>();
		Connection con = null;
		PreparedStatement st = null;
		ResultSet rs = null;
		StringBuffer sql = new StringBuffer();
		if("".equals(app) || app == null){
			app = FileUtil.getValue("main.app.name");
		}
		sql.append("select code,value from sys_dictionary where type = ? and code = ? and app = ? and useable='1' order by no ");
		try {
			con = DbUtil.getConnection();
			st = con.prepareStatement(sql.toString());
			st.setString(1, type);
			st.setString(2, code);
			st.setString(3, app);
			rs = st.executeQuery();
			while(rs.next()){
				map.put(rs.getString(1), rs.getString(2));
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}finally{
			DbUtil.colse(con, st, rs);
		}
		return map;
	}
	
	
	 public static void main(String[] args){
	 // Prints "020" and then "008", the codes rather than the names.
	 System.out.println(Light.MZ);System.out.println(Light.GRJKZK);
	 }
	 
}
