/*
 * Locates configuration under a Tomcat install: checkPath falls back to a property lookup for a
 * blank path, and getTomcatConfigPath derives the Tomcat root from the class path root.
 */
package caiwu.raldavia.util;

import java.io.File;
import java.net.URISyntaxException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class PathUtil {
	
	private static Log log = LogFactory.getLog(PathUtil.class);
	
    /**
     *  校验路径，为空时从配置文件读取
     */
    public static String checkPath(String prop_key, String path) {
        // Null and the empty string both count as blank; any other value, even whitespace, is
        // returned unchanged.
        if (path == null || "".equals(path)) {
            path = PropertiesUtil.getTomcatProperties(prop_key);
        }
        return path;
    }
	
    
	/**
	 * 获取tomcat 配置文件地址
	 */
	public static String getTomcatConfigPath(){
		String path="";
		try {
				path = PathUtil.class.getResource("/").toURI().getPath();
				
				if(log.isInfoEnabled()){
					log.info(path);
				}
				// Both failure paths throw; the catch below logs the exception and throws it on to the caller.
				if(path==null||"".equals(path)){
					
					throw new NullPointerException("无法获取正确的tomcat 根目录地址。");
				}else if(path.endsWith("/lib/")){
					// 类路径根目录即 tomcat 的 lib 目录，截取到它之前
					path = path.substring(0,path.lastIndexOf("/lib/") + 1);
				}else if(path.contains("webapps")){
					path = path.substring(0,path.indexOf("webapps"));
				}else{
					throw new NullPointerException("无法获取正确的tomcat 根目录地址，请检查环境变量是否正确:"+path+" " +
							"该错误的原因是由于安装其他软件（QTP，LoadRunner等等）导致java环境变量被篡改，而导致程序引用到的环境变量错误。");
				}
				// Drops the slash both branches leave: /opt/tomcat/lib/ and
				// /opt/tomcat/webapps/app/WEB-INF/classes/ each become /opt/tomcat/, then
				// /opt/tomcat, before pubconfig/webService.properties is appended.
				path = path.substring(0,path.lastIndexOf("/"));
				path = path + File.separator+"pubconfig"+File.separator+"webService"+".properties";
		} catch (URISyntaxException e) {
			// Here toURI failed before path was assigned, so the method returns the empty string
			// instead of throwing.
			log.error(e.getMessage(), e);
		} catch (Exception e) {
			log.error(e.getMessage(), e);
			throw e;
		}
		return path;
	}
	
}
