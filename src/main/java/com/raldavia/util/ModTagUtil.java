package com.raldavia.util;

import com.raldavia.bean.TagBean;
import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.io.xml.DomDriver;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.URI;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;
import org.apache.poi.hwpf.extractor.WordExtractor;

/**
 * Fills a Word template's $...$ bookmarks with values read from the database for one contract
 * number.
 */
public class ModTagUtil {

	/**
	 * Shared cache of bookmark lists keyed by template path, safe for concurrent requests.
	 */
	public static Map<String, List<String>> bookMarkCache = new ConcurrentHashMap<String, List<String>>();

	/**
	 * 获取标签数据
	 * @param type  未使用
	 * @param key  合同编号 如:p000001
	 * @param filePath 模板文件地址  绝对路径
	 * @return	key:标签名称  value:标签的值
	 */
	public Map<String,String> getTagMap(String type,String key,String filePath){
		Map<String,String> map = new HashMap<String, String>();
		//获取标签实体类
		List<TagBean> tagBeans = getTagBeanList();
		//获取所有标签名称
		List<String> bookMarks = getAllBookMark(filePath);
		//key:标签类型 value:标签名称数组
		Map<String,List<String>> tagMap = getClassTag(bookMarks);
		//key:标签类型 value:sql
		Map<String,String> sqlMap = getSql(tagMap,tagBeans);
		// Empty or null sqlMap, for example when any bookmark has no configured TagBean, yields an
		// empty result.
		if(sqlMap == null || sqlMap.size()<=0){
			return map;
		}
		for (Map.Entry<String, String> entry : sqlMap.entrySet()) {
			String tempType = entry.getKey();
			String sql = entry.getValue();
			List<String> tagList = tagMap.get(tempType);
			// One query per tag type; values map to tag names by column position.
			List<String> dataList = queryData(sql, key);
			map = wrapMap(map, dataList, tagList);
		}
		return map;
	}

	/**
	 * key:类型 value:标签名称数组
	 * @param tags
	 * @return
	 */
	private Map<String, List<String>> getClassTag(List<String> tags) {
		Map<String,List<String>> tagMap = new HashMap<String, List<String>>();
		for (String tag : tags) {
			if(StringUtils.isEmpty(tag)){
				continue;
			}
			// The tag type is the character after the leading "$": "$1name$" gives "1". A
			// one-character tag would throw here.
			String type = tag.substring(1, 2);
			if(tagMap.containsKey(type)){
				List<String> tabs = tagMap.get(type);
				tabs.add(tag);
			}else{
				List<String> listTag = new ArrayList<String>();
				listTag.add(tag);
				tagMap.put(type, listTag);
			}
		}
		return tagMap;
	}

	/**
	 * 按标签类型拼装sql
	 * @param map key:类型  value:标签名称数组
	 * @param tags
	 * @return key:类型 value:拼装后的sql
	 */
	private Map<String, String> getSql(Map<String, List<String>> map,
			List<TagBean> tags) {
		Map<String, String> sqlMap = new HashMap<String, String>();
		List<String> from = new ArrayList<String>(); // 表
		if (map == null || map.size() == 0) {
			// 模板中没有标签，返回空的 sqlMap
			return sqlMap;
		}
		for (Map.Entry<String, List<String>> entry : map.entrySet()) {
			String type = entry.getKey();
			List<String> tagList = entry.getValue();
			StringBuffer sql = new StringBuffer();
			for (String tagName : new ArrayList<String>(tagList)) {
				TagBean tempTagBean = getTagBean(tagName, tags);
				if(tempTagBean == null){
					// A single unknown tag aborts the whole build and returns null.
					return null;
				}
				String field = tempTagBean.getFileName();
				// Tags with no field name are skipped and left out of the list wrapMap pairs with the columns.
				if(StringUtils.isEmpty(field)){
					tagList.remove(tagName);
					continue;
				}
				sql.append(field);
				sql.append(",");
				if (!from.contains(tempTagBean.getTableName())) {
					from.add(tempTagBean.getTableName());
				}
				// Rebuilt after every field so the map always holds the SQL with the trailing
				// comma removed, e.g. "a,b," becomes "a,b".
				String subSql = sql.substring(0, sql.length() - 1);
				// 拼装sql
				String tempsql = createSql(type,subSql);
				sqlMap.put(type, tempsql);
			}
		}
		return sqlMap;
	}

	/**
	 * 获取标签实体类
	 *
	 * @param tagName
	 * @return
	 */
	private TagBean getTagBean(String tagName, List<TagBean> tags) {
		TagBean tb = null;
		for (TagBean tagBean : tags) {
			if (DxStringUtil.equals(tagName, tagBean.getTagName())) {
				tb = tagBean;
				break;
			}
		}
		return tb;
	}

	/**
	 * 获取sql，主键值以参数形式传入
	 * @param type	标签类型
	 * @param subSql 字段名称
	 * @return
	 */
	private String createSql(String type, String subSql) {
		StringBuffer sql = new StringBuffer();
		// Types "1" and "2" both query cr_pactmanage by pactno; any other type gives an empty
		// string.
		if(DxStringUtil.equals("1", type)){
			sql.append("select ");
			sql.append(subSql);
			sql.append(" from cr_pactmanage  where pactno=?");
		}
		if(DxStringUtil.equals("2", type)){
			sql.append("select ");
			sql.append(subSql);
			sql.append(" from cr_pactmanage  where pactno=?");
		}
		return sql.toString();
	}

	/**
	 * 执行sql
	 * @param sql
	 * @param key 主键的值
	 * @return
	 */
	private List<String> queryData(String sql, String key){
		List<String> dataList = new ArrayList<String>();
		Connection con = DbUtil.getConnection();
		PreparedStatement st = null;
		ResultSet rs = null;
		try {
			st = con.prepareStatement(sql.toString());
			st.setString(1, key);
			rs = st.executeQuery();
			// Only the first matching row is read; no row gives an empty list.
			if (rs.next()) {
				// 每个字段对应一个标签的值
				int count = rs.getMetaData().getColumnCount();
				for (int i = 1; i <= count; i++) {
					dataList.add(rs.getString(i));
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			throw new RuntimeException(e);
		}finally{
			DbUtil.colse(con, st, rs);
		}
			return dataList;
	}

	/**
	 * 得到标签配置文件数据
	 * @return
	 */
	private List<TagBean> getTagBeanList(){
		// Derives the server root from the classpath root's decoded absolute path by cutting at "webapps",
		// e.g. "/opt/tomcat/webapps/app/WEB-INF/classes/" gives "/opt/tomcat/"; no "webapps" in the
		// path throws.
		String path = URI.create(ModTagUtil.class.getResource("/").toString()).getPath();
		String tomcatpath = path.substring(0, path.indexOf("webapps"));
		String filePath = new StringBuilder(tomcatpath).append(  "pubconfig/modtag.xml").toString();
		FileUtil.initFile(filePath);
		String s = FileUtil.getText();
		return toObject(s, List.class);
	}

	/**
	 * 装配map
	 * @param map 返回的结果 key:标签名称	value:标签的值
	 * @param dataList 结果集
	 * @param tags 标签名称数组
	 * @return
	 */
	private Map<String,String> wrapMap(Map<String, String> map,List<String> dataList,List<String> tags){
		// Assumes tags has at least as many entries as dataList; otherwise get throws
		// IndexOutOfBoundsException.
		for (int i = 0; i < dataList.size(); i++) {
			map.put(tags.get(i), dataList.get(i));
		}
		return map;
	}

	/**
	 * 将javabean转换为XML
	 *
	 * @param object
	 *            javabean
	 * @return XML字符串
	 */
	public static String toXML(Object object) {
		// 转换配置
		XStream xstream = new XStream(new DomDriver());
		xstream.alias(object.getClass().getSimpleName(), object.getClass());
		xstream.alias(TagBean.class.getSimpleName(),
				TagBean.class);

		return xstream.toXML(object);
	}

	/**
	 * 将XML转换为javabean
	 *
	 * @param <T>
	 *
	 * @param xml
	 *            XML字符串
	 * @param classType
	 *            目标类型
	 * @return javabean
	 */
	@SuppressWarnings("unchecked")
	public static <T> T toObject(String xml, Class<T> classType) {
		XStream xstream = new XStream(new DomDriver());
		// Registers aliases so XML element names can be the simple class names.
		xstream.alias(classType.getSimpleName(), classType);
		xstream.alias(TagBean.class.getSimpleName(),
				TagBean.class);

		return (T) xstream.fromXML(xml);
	}

	/*
	 * 获取模版内所有书签
	 */
	@SuppressWarnings("unused")
	private static List<String> getAllBookMark(String filePath) {
		// Cached lists are returned as the same shared instance.
		if(bookMarkCache.containsKey(filePath)){
			return bookMarkCache.get(filePath);
		}
		String contString="";
		List<String> resList = null;
		File file = new File(filePath);
		Pattern  pattern=null;
		Matcher matcher=null;
		// Missing or unreadable files return an empty list without caching, so they are rechecked
		// next call.
		if (!file.exists())
			return new ArrayList<String>();
		if (!file.canRead())
			return new ArrayList<String>();
		try {
			resList = new ArrayList<String>();
            InputStream  is=new FileInputStream(new File(filePath));
            WordExtractor  ex=new WordExtractor(is);
            contString=ex.getText();
			
			// Non-greedy, so "$a$ text $b$" yields "$a$" and "$b$" rather than one span.
			pattern = Pattern.compile("\\$.*?\\$");
			matcher = pattern.matcher(contString);

			while (matcher.find()){
				resList.add(matcher.group());
			}


		} catch (Exception e) {
			e.printStackTrace();
			return new ArrayList<String>();
		}
		matcher=null;
		pattern=null;
		file=null;
		bookMarkCache.put(filePath, resList);
		return resList;
	}


	public static void main(String... args){
		ModTagUtil mtu = new ModTagUtil();
	    Map<String,String> map = mtu.getTagMap("1", "p000001", "E:\\gua-aft-sup.doc");
	    System.out.println(map);

		FileUtil.initFile("E:\\tomcat\\romcat_gua\\apache-tomcat-6.0.18\\pubconfig\\modtag.xml");
	 
	}
}
