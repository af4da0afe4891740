/*
 * Holds one template row as plain Strings with no checks. TemplateUtil reads these rows and fills
 * the template text from a map.
 */
package com.evdelor.template.bean;

/**
 * 消息模板，对应表 P2P_MSG_SETTING
 */
public class MessageTemplateBean {
	/**
	 * TemplateUtil.getMessageTemplateBeanById looks rows up by this value and returns null for an
	 * id that has no row.
	 */
	private String id; // 模板编号
	private String name; // 模板名称
	private String msgId; // 消息编号
	private String activeFlag; // 启用标识
	private String innerUnits; // 所属单位
	/**
	 * Placeholders such as {客户名} are replaced literally by TemplateUtil.replace, whose map keys
	 * include the braces.
	 */
	private String template; // 模板内容
	private String createDate; // 创建日期
	private String occDate; // 发生日期
	/**
	 * In DatabaseTest this is "0" when set, and it stays null when the row leaves the column out.
	 */
	private String isHide; // 是否隐藏

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getMsgId() {
		return msgId;
	}

	public void setMsgId(String msgId) {
		this.msgId = msgId;
	}

	public String getActiveFlag() {
		return activeFlag;
	}

	public void setActiveFlag(String activeFlag) {
		this.activeFlag = activeFlag;
	}

	public String getInnerUnits() {
		return innerUnits;
	}

	public void setInnerUnits(String innerUnits) {
		this.innerUnits = innerUnits;
	}

	public String getTemplate() {
		return template;
	}

	public void setTemplate(String template) {
		this.template = template;
	}

	public String getCreateDate() {
		return createDate;
	}

	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}

	public String getOccDate() {
		return occDate;
	}

	public void setOccDate(String occDate) {
		this.occDate = occDate;
	}

	public String getIsHide() {
		return isHide;
	}

	public void setIsHide(String isHide) {
		this.isHide = isHide;
	}
}
