/*
 * Contract for SMS senders: take a parameter map and return a two-element code and message pair.
 */
package com.evdelor.phoneMessage;

import java.util.Map;

public interface IPhoneMessage {
	/*
	 * 配置文件中 type 取值说明
	 */
	public static final String comment = "type emay:表示亿美平台  mandao:表示漫道   raldavia:表示示例平台";

	public abstract String[] sendMessage(Map<String, String> map);
}
