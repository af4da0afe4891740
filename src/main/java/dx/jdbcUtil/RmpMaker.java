/*
 * Builds a RowMapper class for one bean type at run time with Javassist. The generated class
 * extends AbsRowMapper, and its mapRow copies each matching column into a new bean through the
 * bean's setters. get first tries to load a class already defined under the derived name. Only
 * otherwise does it, under a global lock, generate mapRow source, compile it in the default class
 * pool and instantiate it. The generated code calls convert to coerce column values to property
 * types.
 */
package dx.jdbcUtil;

import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import javassist.ClassClassPath;
import javassist.ClassPool;
import javassist.CtClass;
import javassist.CtMethod;
import javassist.CtNewMethod;

import org.apache.commons.beanutils.ConvertUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class RmpMaker<T> {
	static Log log = LogFactory.getLog(RmpMaker.class);
	private Class<T> beanClass;

	public RmpMaker(Class<T> beanClass) {
		this.beanClass = beanClass;
	}

	private static final Lock lock = new ReentrantLock();
	/**
	 * The generated name is the bean name, this prefix and "RowMapper", so com.x.Foo gives
	 * com.x.FooSibaitsRshRowMapper.
	 */
	private String prefix = "SibaitsRsh";

	public static <T> RowMapper<T> getRsh(Class<T> beanClass) throws Exception {
		return new RmpMaker<T>(beanClass).get();
	}

	public static <T> T convert(Object o, Class<T> cls) {
		// An exact class match is returned unchanged; any other type, including a subclass, goes
		// through ConvertUtils to become cls.
		if (o != null && o.getClass().equals(cls)) {
			return (T) o;
		} else if (o == null) {
			return null;
		} else {
			return (T) ConvertUtils.convert(o, cls);
		}
	}

	static ClassPool cp = ClassPool.getDefault();
	static {
		// The class path entry lets Javassist find this library's classes, and the imports let
		// generated source use short names such as ResultSet, RmpMaker and AbsRowMapper.
		cp.insertClassPath(new ClassClassPath(RmpMaker.class));
		cp.importPackage("java.sql");
		cp.importPackage(RmpMaker.class.getPackage().getName());
		cp.importPackage(RowMapper.class.getPackage().getName());
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	public RowMapper<T> get() throws Exception {
		String className = beanClass.getCanonicalName();
		String resultClassName = className + prefix + "RowMapper";
		Class<?> cls = null;
		try {
			if (log.isInfoEnabled()) {
				log.info("获取RowMapper：" + beanClass.getCanonicalName()
						+ "<==>" + resultClassName);
			}
			// This fast path takes no lock: a class already defined under the name is
			// instantiated, and any failure falls through to generation.
			cls = Class.forName(resultClassName);
			if (cls != null) {
				return ((Class<RowMapper>) cls).newInstance();
			}
		} catch (Exception e) {
		}
		
		// The lock is static, so only one mapper class is generated at a time across all bean
		// types.
		lock.lock();
		try {

			cp.importPackage(beanClass.getPackage().getName());

			CtClass cc = null;

			try {
				// A class already in the pool is defrosted and loaded; any throwable here falls
				// through to making a new class.
				cc = cp.get(resultClassName);
				cc.defrost();
				return ((Class<RowMapper>) cc.toClass()).newInstance();

			} catch (Throwable e) {
				// 类池中尚无该类，继续生成
			}

			try {
				cc = cp.makeClass(resultClassName);
			} catch (Exception ee) {
				// If makeClass fails, the already loaded class is tried first, then the pooled
				// one, instead of generating.
				cls = Class.forName(resultClassName);
				if (cls != null) {
					return ((Class<RowMapper>) cls).newInstance();
				}
				cc = cp.get(resultClassName);
				cc.defrost();
				return ((Class<RowMapper>) cc.toClass()).newInstance();
			}

			// The superclass supplies the columns field and the initColumns method that the
			// generated mapRow uses.
			cc.setSuperclass(cp.getCtClass(AbsRowMapper.class
					.getCanonicalName()));

			CtMethod cm = CtNewMethod.make(getMethodStrMaprow(beanClass)
					.toString(), cc);
			if (log.isInfoEnabled()) {
				log.info("生成RowMapper：" + resultClassName);
			}
			cc.addMethod(cm);
			// detach removes the CtClass from the pool once the class is defined.
			Class resultClass = cc.toClass();
			cc.detach();
			return (RowMapper) resultClass.newInstance();
		} finally {
			lock.unlock();
		}
	}

	/**
	 * Emits mapRow source. For each writable property except class, it adds a guard on columns and
	 * a setter. For a String property msgId it emits:
	 * if(columns.contains("msgId")){bean.setMsgId((java.lang.String)RmpMaker.convert(rs.getObject("msg_id"),
	 * java.lang.String.class));}
	 */
	public StringBuffer getMethodStrMaprow(Class<T> beanClass)
			throws IntrospectionException {
		StringBuffer r = new StringBuffer();
		r.append("public Object mapRow(ResultSet rs) throws  SQLException {");
		r.append("initColumns(rs);");
		r.append(beanClass.getCanonicalName());
		r.append(" bean = new ");
		r.append(beanClass.getCanonicalName());
		r.append("();");

		BeanInfo binfo = Introspector.getBeanInfo(beanClass);
		PropertyDescriptor[] pds = binfo.getPropertyDescriptors();
		for (PropertyDescriptor propertyDescriptor : pds) {
			if (propertyDescriptor.getWriteMethod() != null)
				if (!propertyDescriptor.getName().equals("class")) {

					// columns holds camel-case names, while getObject uses the underscore form.
					// For example, column CREATE_DATE is listed as createDate and is read back as
					// create_date, which JDBC matches case-insensitively.
					r.append("if(columns.contains(\""
							+ propertyDescriptor.getName() + "\")){");
					// A primitive property cannot take a cast of convert's Object result, so it is
					// set through BeanUtils.setProperty, which converts the value itself.
					if (propertyDescriptor.getPropertyType().isPrimitive()) {
						r.append("org.apache.commons.beanutils.BeanUtils.setProperty(bean,\""
								+ propertyDescriptor.getName()
								+ "\" , rs.getObject(\""
								+ beanName2TableName(propertyDescriptor.getName())
								+ "\"));");
					} else {
						r.append("bean.");
						r.append(propertyDescriptor.getWriteMethod().getName());
						r.append("(");
						r.append("("
								+ propertyDescriptor.getPropertyType()
										.getCanonicalName() + ")"
								+ "RmpMaker.convert(");
						r.append("rs.getObject");
						r.append("(\"");
						r.append(beanName2TableName(propertyDescriptor.getName()));
						r.append("\")");
						r.append(", ");
						r.append(propertyDescriptor.getPropertyType()
								.getCanonicalName() + ".class" + ")");
						r.append(");");
					}

					r.append("}");
				}
		}
		r.append("return bean;");
		r.append("}");
		if (log.isDebugEnabled()) {
			log.info(beanClass);
			log.info(r);
		}
		return r;
	}

	static String beanName2TableName(String beanName) {
		char[] tmp = beanName.trim().toCharArray();
		StringBuilder tableName = new StringBuilder();
		for (char t : tmp) {
			char lowerT = Character.toLowerCase(t);
			tableName.append(lowerT == t ? t
					: ("_" + Character.toLowerCase(t)));
		}
		return tableName.toString();
	}

	static String tableName2BeanName(String tableName) {
		boolean trigger = false;
		char[] tmp = tableName.trim().toLowerCase().toCharArray();
		StringBuilder beanName = new StringBuilder();
		for (char t : tmp) {
			boolean underscore = (t == '_');
			beanName.append(underscore ? "" : (trigger ? Character
					.toUpperCase(t) : t));
			trigger = underscore;
		}
		return beanName.toString();
	}

	public String getPrefix() {
		return prefix;
	}

	public void setPrefix(String prefix) {
		this.prefix = prefix;
	}

	public static void main(String[] args) throws NoSuchFieldException,
			Exception {
	}
}
