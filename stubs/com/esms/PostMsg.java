/*
 * 替身（stand-in）：玄武短信 SDK com.esms 的编译期替身，无任何仓库提供该 SDK。
 * 不建立任何连接（网关主机取自 xuanwu.properties 的 url，仅记录），post 按传入的账号与短信包计算结果。
 */
package com.esms;

import com.esms.common.entity.Account;
import com.esms.common.entity.GsmsResponse;
import com.esms.common.entity.MTPack;

import java.util.List;

public class PostMsg {

	/**
	 * 服务器地址与端口，仅记录，不连接
	 */
	public static class Host {
		private String ip;
		private int port;

		public void setHost(String ip, int port) {
			this.ip = ip;
			this.port = port;
		}
	}

	private Host cmHost = new Host();
	private Host wsHost = new Host();

	public Host getCmHost() {
		return cmHost;
	}

	public Host getWsHost() {
		return wsHost;
	}

	/**
	 * 0 成功；-6 用户名密码为空；-5 号码非数字；-2 参数无效（无短信或内容为空）
	 */
	public GsmsResponse post(Account account, MTPack pack) {
		if (isEmpty(account.getUser()) || isEmpty(account.getPassword())) {
			return new GsmsResponse(-6, "用户名密码错误");
		}
		List<MessageData> msgs = pack.getMsgs();
		if (msgs == null || msgs.isEmpty()) {
			return new GsmsResponse(-2, "参数无效");
		}
		for (MessageData msg : msgs) {
			if (isEmpty(msg.getPhone()) || !msg.getPhone().matches("\\d+")) {
				return new GsmsResponse(-5, "号码格式不对：" + msg.getPhone());
			}
			if (isEmpty(msg.getContent())) {
				return new GsmsResponse(-2, "参数无效");
			}
		}
		return new GsmsResponse(0, "已提交 " + msgs.size() + " 条，批次 " + pack.getBatchID());
	}

	private static boolean isEmpty(String s) {
		return s == null || s.length() == 0;
	}
}
