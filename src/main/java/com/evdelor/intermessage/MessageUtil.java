/*
 * Static entry points for saving, updating and querying in-site message records. Each call goes
 * straight to one shared SysMessageDao.
 */
package com.evdelor.intermessage;

import com.evdelor.intermessage.bean.MessageBean;

import java.util.List;

public class MessageUtil {
	/**
	 * A single DAO instance is shared by all callers. The DAO holds no fields, so sharing it
	 * carries no per-call state.
	 */
	private static SysMessageDao sysMessageDao = new SysMessageDao();
	
	/***
	 *  发送短消息
	 *  
	 * @param messageBean
	 */
	public static void sendMens(MessageBean messageBean) {
		sysMessageDao.saveSysMsgRecord(messageBean);
		
		
	}
	
	/***
	 * 更新短消息记录
	 * @param messageBean
	 */
	public static void updateSysMsgRecord (MessageBean messageBean) {
		sysMessageDao.updateSysMsgRecord(messageBean);
	}
	/***
	 * 获取短消息记录
	 */
	public static List<MessageBean> getMessageBeans(MessageBean messageBean){
		return sysMessageDao.getmessageBeans(messageBean);
	}
	
	
}
