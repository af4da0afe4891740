package caiwu.raldavia.httpclient;

import java.util.Map;

/**
 * 
 * @categroy 接口列表描述  第三方接口
 *
 */
public interface IThirdPartyServices {
	
	/*
	 * 方法说明: 调用第三方接口
	 * 参数说明: localUrl（本地和正式地址） thirdUrl（第三方地址）
	 *        最大权限单独传入,普通权限之内容
	 */	
	public String[] allPowerful(String localUrl,
			                    Map<String,String> paramMap);
	
	
}
