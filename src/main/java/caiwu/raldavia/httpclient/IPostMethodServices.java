package caiwu.raldavia.httpclient;

import java.util.Map;

/**
 * 
 * @categroy 接口列表描述
 *
 */
public interface IPostMethodServices {
	
	/*
	 *方法说明：插入前台信息至后台数据库
	 *参数说明：插入数据的具体信息 json形式;表名;返回信息格式(1:完全显示;2:仅显示0或1)
	 */
	public String insertData(String path,
							 String type,
	                         String kindno,
	                         String kindname);
	
	 /*
	  * 方法说明：删除后台数据库数据
	  * 参数说明：删除数据的prdtno
	  * */
	 public String deleteData(String path,
	                          String type,
			                  String kindno);
		
	 /*
	  * 方法说明：修改后台数据库数据
	  * 参数说明：修改数据的具体信息 json格式;表名;返回信息格式(1:完全显示;2:仅显示0或1)
	  * */
	 public String updateData(String path,
							String type,
		                    String kindno,
		                    String kindname);
	 
	/*
	 * 根据json内容判断正在操作的数据产品代码是否重复,若重复则返回,否则无返回
	 */
	public String checkPrdtno(String path,
			                  String prdtno,
			                  String txtype);
	
	/*
	 * options取值对应方法:1:借款申请future ;2:不同日水单借款期限 
	 */
	public String[] dealAccount(String path,
			                        Map<String, String> map);
	/**
	 * Overload of dealAccount that takes the request as one JSON string instead of a parameter
	 * map.
	 */
	public String[] dealAccount(String path,
			String json);

	/**
	 * Like the other deal methods, takes the service path plus a JSON string and returns a String
	 * array.
	 */
	public String[] dealCom(String path,
			String json);

	public String[] dealWeek(String path,
			String json);

	/**
	 * Same path-plus-JSON shape as dealCom and dealWeek; the meaning of the JSON is not
	 * fixed here.
	 */
	public String[] dealPz(String path,
	                       String json);
	
		
}
