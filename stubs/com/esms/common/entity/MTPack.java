/*
 * 替身（stand-in）：玄武短信 SDK com.esms 的编译期替身。短信包，仅含项目调用的成员。
 */
package com.esms.common.entity;

import com.esms.MessageData;

import java.util.List;
import java.util.UUID;

public class MTPack {

	public enum MsgType {
		SMS
	}

	public enum SendType {
		MASS
	}

	private UUID batchID;
	private String batchName;
	private MsgType msgType;
	private SendType sendType;
	private int bizType;
	private boolean distinctFlag;
	private List<MessageData> msgs;

	public UUID getBatchID() {
		return batchID;
	}

	public void setBatchID(UUID batchID) {
		this.batchID = batchID;
	}

	public void setBatchName(String batchName) {
		this.batchName = batchName;
	}

	public void setMsgType(MsgType msgType) {
		this.msgType = msgType;
	}

	public void setSendType(SendType sendType) {
		this.sendType = sendType;
	}

	public void setBizType(int bizType) {
		this.bizType = bizType;
	}

	public void setDistinctFlag(boolean distinctFlag) {
		this.distinctFlag = distinctFlag;
	}

	public List<MessageData> getMsgs() {
		return msgs;
	}

	public void setMsgs(List<MessageData> msgs) {
		this.msgs = msgs;
	}
}
