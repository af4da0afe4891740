/*
 * Reads and writes rows of the P2P_MESSAGE_RECORD table, mapping its twelve columns to MessageBean
 * properties. Insert passes the bean with named #property# markers. Update binds positional
 * parameters on a connection from DbUtil. The query appends optional equality filters on receiver
 * and address. Every failure is printed and rethrown as RuntimeException.
 */
package com.evdelor.intermessage;

import com.raldavia.util.DbUtil;
import com.raldavia.util.StringUtil;
import com.evdelor.intermessage.bean.MessageBean;

import dx.jdbcUtil.JdbcUtil;

import java.sql.Connection;
import java.util.List;

public class SysMessageDao {

	/**
	 * 增加短消息记录
	 * 
	 * @param messageBean
	 */
	public void saveSysMsgRecord(MessageBean messageBean) {
		// The connection is released in finally whether the insert succeeds or fails.
		Connection con = DbUtil.getConnection();
		// The twelve #name# markers name MessageBean properties in the same order as the column
		// list.
		String sql = "INSERT INTO "
				+ "P2P_MESSAGE_RECORD (MES_ID, MES_STATE, MES_BODY, MES_TYPE,"
				+ " SEND_DATE, SEND_TIME, RECEIVER, RECEIVE_ADDRESS, SENDER, MES_SUBJECT,"
				+ " READ_STATUS, DELETE_STATUS ) " + "VALUES"
				+ "(#mesId#, #mesState#, #mesBody#, #mesType#," + " #sendDate#, #sendTime#, #receiver#, #receiveAddress#,"
				+ " #sender#, #mesSubject#, #readStatus#, #deleteStatus#)";
		try {
			JdbcUtil.executeUpdate(sql, MessageBean.class, messageBean);
		} catch (Exception e) {
			e.printStackTrace();
			throw new RuntimeException(e);
		} finally {
			DbUtil.colse(con, null, null);
		}
	}

	/**
	 * 更新短消息记录
	 * 
	 * @param messageBean
	 */
	public void updateSysMsgRecord(MessageBean messageBean) {
		// Thirteen parameters: the twelve SET values, then MES_ID again for the WHERE, so the row
		// keyed by mesId has every column overwritten with the bean's current values.
		String sql = "UPDATE P2P_MESSAGE_RECORD" + " SET MES_ID=?,"
				+ " MES_STATE=?," + " MES_BODY=?,"
				+ " MES_TYPE=?," + " SEND_DATE=?,"
				+ " SEND_TIME=?," + " RECEIVER=?,"
				+ " RECEIVE_ADDRESS=?," + " SENDER=?,"
				+ " MES_SUBJECT=?," + " READ_STATUS=?,"
				+ " DELETE_STATUS=?"
				+ " WHERE  MES_ID=?";
		Connection con = DbUtil.getConnection();
		try {
			// This array order must match the ? order above. The final getMesId feeds the WHERE
			// clause.
			JdbcUtil.executeUpdate(sql, con, new Object[] { messageBean.getMesId(), messageBean.getMesState(),
					messageBean.getMesBody(), messageBean.getMesType(), messageBean.getSendDate(),
					messageBean.getSendTime(), messageBean.getReceiver(), messageBean.getReceiveAddress(),
					messageBean.getSender(), messageBean.getMesSubject(), messageBean.getReadStatus(),
					messageBean.getDeleteStatus(), messageBean.getMesId() });
		} catch (Exception e) {
			e.printStackTrace();
			throw new RuntimeException(e);
		} finally {
			DbUtil.colse(con, null, null);
		}
	}

	/**
	 * 获取短消息记录
	 * 
	 * @param messageBean
	 */
	public List<MessageBean> getmessageBeans(MessageBean messageBean) {
		List<MessageBean> messageBeans = null;
		// "where 1=1" lets each optional filter be appended the same way with " and". A null bean
		// or empty fields leave it unfiltered and return every row.
		String sql = "SELECT MES_ID," + " MES_STATE," + " MES_BODY," + " MES_TYPE," + " SEND_DATE," + " SEND_TIME,"
				+ " RECEIVER," + " RECEIVE_ADDRESS," + " SENDER," + " MES_SUBJECT," + " READ_STATUS,"
				+ " DELETE_STATUS" + " FROM P2P_MESSAGE_RECORD " + " where 1=1";
		// 单引号转义，防止拼接的条件破坏语句
		if (messageBean != null && StringUtil.isNotEmpty(messageBean.getReceiver())) {
			// Example: receiver O'Brien becomes Receiver='O''Brien'.
			sql += " and Receiver='" + messageBean.getReceiver().replace("'", "''") + "'";
		}
		if (messageBean != null && StringUtil.isNotEmpty(messageBean.getReceiveAddress())) {
			sql += " and RECEIVE_ADDRESS='" + messageBean.getReceiveAddress().replace("'", "''") + "'";
		}
		try {
			messageBeans = JdbcUtil.queryForList(sql, MessageBean.class);
		} catch (Exception e) {
			e.printStackTrace();
			throw new RuntimeException(e);
		}
		return messageBeans;
	}

}
