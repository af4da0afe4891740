/*
 * Holds one message record with every field as a plain String that defaults to null, with no
 * checks of its own. DatabaseTest fills a few fields, leaves the rest null, and uses the set ones
 * as filters when reading records back.
 */
package com.evdelor.intermessage.bean;

/**
 * 站内短消息记录，对应表 P2P_MESSAGE_RECORD
 */
public class MessageBean {
	/**
	 * In DatabaseTest, saving a second record with an mesId that already exists throws, so the
	 * table treats this value as unique.
	 */
	private String mesId; // 消息编号
	private String mesState; // 消息状态
	private String mesBody; // 消息内容
	private String mesType; // 消息类型
	/**
	 * Date and time are plain text kept exactly as the caller sets them, with no format enforced
	 * here.
	 */
	private String sendDate; // 发送日期
	private String sendTime; // 发送时间
	/**
	 * DatabaseTest filters records by receiver alone and by receiveAddress alone; a null value
	 * means no filter on that field.
	 */
	private String receiver; // 接收人
	private String receiveAddress; // 接收地址
	private String sender; // 发送人
	/**
	 * DatabaseTest shows an update with a 300-character subject being refused, so the column holds
	 * fewer characters than that.
	 */
	private String mesSubject; // 消息标题
	/**
	 * DatabaseTest writes "0" when saving and "1" after reading.
	 */
	private String readStatus; // 阅读状态
	private String deleteStatus; // 删除状态

	public String getMesId() {
		return mesId;
	}

	public void setMesId(String mesId) {
		this.mesId = mesId;
	}

	public String getMesState() {
		return mesState;
	}

	public void setMesState(String mesState) {
		this.mesState = mesState;
	}

	public String getMesBody() {
		return mesBody;
	}

	public void setMesBody(String mesBody) {
		this.mesBody = mesBody;
	}

	public String getMesType() {
		return mesType;
	}

	public void setMesType(String mesType) {
		this.mesType = mesType;
	}

	public String getSendDate() {
		return sendDate;
	}

	public void setSendDate(String sendDate) {
		this.sendDate = sendDate;
	}

	public String getSendTime() {
		return sendTime;
	}

	public void setSendTime(String sendTime) {
		this.sendTime = sendTime;
	}

	public String getReceiver() {
		return receiver;
	}

	public void setReceiver(String receiver) {
		this.receiver = receiver;
	}

	public String getReceiveAddress() {
		return receiveAddress;
	}

	public void setReceiveAddress(String receiveAddress) {
		this.receiveAddress = receiveAddress;
	}

	public String getSender() {
		return sender;
	}

	public void setSender(String sender) {
		this.sender = sender;
	}

	public String getMesSubject() {
		return mesSubject;
	}

	public void setMesSubject(String mesSubject) {
		this.mesSubject = mesSubject;
	}

	public String getReadStatus() {
		return readStatus;
	}

	public void setReadStatus(String readStatus) {
		this.readStatus = readStatus;
	}

	public String getDeleteStatus() {
		return deleteStatus;
	}

	public void setDeleteStatus(String deleteStatus) {
		this.deleteStatus = deleteStatus;
	}
}
