package caiwu.raldavia.httpclient;

/**
 * 
 * @categroy 接口列表描述  第三方短信接口
 *
 */
public interface ISendSmsServices {
	
	/*
	 * 方法说明: 发送短信
	 * 参数说明: taskNo、手机号码、标题(为空时为“智慧金融平台,短信信息提醒”)
	 *        整合调用扫描状态信息一同传入
	 */	
	public String[] send_SMS(String path,
			                 String json);
	
	
}
