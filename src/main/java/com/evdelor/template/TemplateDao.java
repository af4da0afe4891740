/*
 * Reads message templates from the P2P_MSG_SETTING table through JdbcUtil, either every row or the
 * row with a given ID, and maps each row onto a MessageTemplateBean.
 */
package com.evdelor.template;

import com.evdelor.template.bean.MessageTemplateBean;

import dx.jdbcUtil.JdbcUtil;

import java.util.List;

public class TemplateDao {

	public List<MessageTemplateBean> getMessageTemplateBeans(){
		List<MessageTemplateBean> messageTemplateBeans = null;
		String sql = "SELECT ID, NAME, MSG_ID, ACTIVE_FLAG, INNER_UNITS, TEMPLATE, CREATE_DATE, OCC_DATE, IS_HIDE FROM P2P_MSG_SETTING";
		Object[] parm = null;
		try {
			// A query exception is printed and swallowed, so the caller gets null instead of a
			// list.
			messageTemplateBeans = JdbcUtil.queryForList(sql, MessageTemplateBean.class, parm);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return messageTemplateBeans;
	}
	
	
	public MessageTemplateBean getMessageTemplateBeanById(String id){
		MessageTemplateBean messageTemplateBean = null;
		String sql = "SELECT ID, NAME, MSG_ID, ACTIVE_FLAG, INNER_UNITS, TEMPLATE, CREATE_DATE, OCC_DATE, IS_HIDE FROM P2P_MSG_SETTING where ID=? ";
		Object[] parm = new Object[] { id };
		try {
			List<MessageTemplateBean> beans = JdbcUtil.queryForList(sql, MessageTemplateBean.class, parm);
			// If several rows match, only the first is returned; no match or a failed query gives
			// null.
			if (beans != null && !beans.isEmpty()) {
				messageTemplateBean = beans.get(0);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return messageTemplateBean;
	}
}
