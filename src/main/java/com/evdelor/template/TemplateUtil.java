/*
 * A static front over TemplateDao for loading templates, plus a placeholder substitution that
 * swaps each map key for its value; main shows the two used together.
 */
package com.evdelor.template;

import com.evdelor.template.bean.MessageTemplateBean;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang.StringUtils;

/**
 * <p>
 * Description: 模板帮助类
 * </p>
 */
public class TemplateUtil {
	private static TemplateDao templateDao = new TemplateDao();
	
	/**
	 * 参数替换
	 * @param template		模板消息 <p/>
	 * @param parmMap		参数<p/>
	 */
	public static String replace(String template,Map<String, String> parmMap){
		// A null or empty map returns the template untouched, even when the template is empty,
		// because the empty-template check runs only when there is something to substitute.
		if(parmMap == null || parmMap.isEmpty()){
			return template;
		}
		if(StringUtils.isEmpty(template)){
			throw new NullPointerException("消息模板不能为空！");
		}
		Set<String> key = parmMap.keySet();
		Iterator<String> it = key.iterator();
		while(it.hasNext()){
			String tempKey = it.next();
			// Keys are replaced as literal text, in the map's iteration order, so "{客户名}" becomes
			// "张三" wherever it appears. A null value makes String.replace throw.
			template = template.replace(tempKey, parmMap.get(tempKey));
		}
		return template;
	}
	public static List<MessageTemplateBean> getMessageTemplateBeans(){
		return templateDao.getMessageTemplateBeans();
	}
	
	public static MessageTemplateBean getMessageTemplateBeanById(String id){
		return templateDao.getMessageTemplateBeanById(id);
	}
	
	public static void main(String ... strings ){
		// If no row has this ID the DAO returns null, and the next line throws
		// NullPointerException.
		MessageTemplateBean messageTemplateBean = TemplateUtil.getMessageTemplateBeanById("20140206");
		String template = messageTemplateBean.getTemplate();
		System.out.println(template);
		Map<String,String> parmMap = new HashMap<String,String>();
		parmMap.put("{客户名}", "张三");
		template = TemplateUtil.replace(template, parmMap);
		System.out.println(template);
			 
	}
}
