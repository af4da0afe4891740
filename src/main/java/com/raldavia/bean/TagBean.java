package com.raldavia.bean;

/**
 * 合同模板标签配置，由 XStream 从 pubconfig/modtag.xml 读入
 */
public class TagBean {
	/**
	 * Field names must match the element names in modtag.xml, since XStream maps them directly.
	 */
	private String tagName; // 标签名称，如 $1name$
	private String fileName; // 对应字段名
	private String tableName; // 对应表名

	public String getTagName() {
		return tagName;
	}

	public String getFileName() {
		return fileName;
	}

	public String getTableName() {
		return tableName;
	}
}
