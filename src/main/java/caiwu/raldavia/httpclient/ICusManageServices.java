package caiwu.raldavia.httpclient;

/**
 * @categroy 接口列表描述
 */
public interface ICusManageServices {
	/*
	 *方法说明：查询客户基本信息列表
	 *参数说明：sysChannelFlag---业务处理工具标识； operateCusType-
	 */
	public String[] getCustJsonList(String path,
                                   String objJson);

	/*
	 * 方法说明：  根据证件类型/证件号码 或Acc_Account/CUSNAME查询人行征信数据
	 * 试用说明：  Integer  operatePartitionFlag; // 操作分区标识 1------个人证件；2：企业证件号；3：账户
	 *            String operateCusType;       // 操作客户分区 “1”：个人; “2”：企业
	 *
	 */
	public String[] getCustJson(String path,
	                            String objJson);


	/*
	 *	该方法 用于更新客户分区信息 调入调出
	 *
	 */
	public String[] updateCustJson(String path,
	                               String objJson);
	/*
	 *方法说明：查询客户基本信息列表
	 *参数说明：sysChannelFlag---业务处理工具标识； operateCusType-- cusCategory-用来区分个人和企业； accountNo--日志使用；
	 */
	public String[] getCustDetailJson(String path,
	                                  String objJson);

}
