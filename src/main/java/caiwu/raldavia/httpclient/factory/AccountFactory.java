/*
 * Forwards accounting calls to two implementations chosen by configuration. Post-style operations
 * go to an IPostMethodServices, and the balance and existence queries go to an IAmountServices.
 * Each implementation is created by reflection on first use and kept in a static field, so every
 * caller shares the same objects after the first successful load. Each forwarded call passes its
 * path through checkPath, which uses the configured ACC_URL when the caller gives null or an empty
 * string. Callers get the factory from getInstance, because the constructor is private.
 */
package caiwu.raldavia.httpclient.factory;

import caiwu.raldavia.httpclient.IAmountServices;
import caiwu.raldavia.httpclient.IPostMethodServices;
import caiwu.raldavia.util.Gi_Name;
import caiwu.raldavia.util.PropertiesUtil;

import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 方法调用工厂(即工厂模式)
 */
public final class AccountFactory implements IPostMethodServices,
		IAmountServices {

	// 日志
	private static Log log = LogFactory.getLog(AccountFactory.class);

	private AccountFactory() {
		super();
	}

	/**
	 * Created on first use from the class named by the "amountClass" property. If creation fails,
	 * the error is logged and thrown on with its cause, and the next call tries again.
	 */
	private static IAmountServices amountServices = null;

	/**
	 * 根据配置文件里对类的配置，获取IAmountServices的引用
	 * @return amountServices
	 */
	private static IAmountServices getAmountServices() {
		if (amountServices == null) {
			try {
				// Class.forName loads the configured class and newInstance needs an accessible
				// no-argument constructor. If the class does not implement IAmountServices, the
				// cast fails here and the failure is handled by the final catch.
				amountServices = (IAmountServices) Class.forName(
						PropertiesUtil.getProperties(Gi_Name.AMOUNT_CLASS)).newInstance();
			} catch (InstantiationException e) {
				log.error(e.getMessage(), e);
				throw new IllegalStateException(e);
			} catch (IllegalAccessException e) {
				log.error(e.getMessage(), e);
				throw new IllegalStateException(e);
			} catch (ClassNotFoundException e) {
				log.error(e.getMessage(), e);
				throw new IllegalStateException(e);
			} catch (Exception e) {
				log.error(e.getMessage(), e);
				throw new IllegalStateException(e);
			}
		}
		return amountServices;
	}

	/**
	 * Works the same way for the "psotmethodClass" property. The key is read exactly as Gi_Name spells
	 * it, so the property file must use the same spelling.
	 */
	private static IPostMethodServices methodServices = null;

	/**
	 * 根据配置文件里对类的配置，获取IPostMethodServices的引用
	 * @return methodServices
	 */
	private IPostMethodServices getIPostMethodServices() {
		// This getter is an instance method, yet it caches in a static field, so every
		// AccountFactory shares one post-method implementation.
		if (methodServices == null) {
			try {
				methodServices = (IPostMethodServices) Class.forName(
						PropertiesUtil.getProperties(Gi_Name.POSTMETHOD_CLASS)).newInstance();
				if (methodServices == null) {
					log.error("初始化远程记账对象为空。");
				}
			} catch (InstantiationException e) {
				log.error(e.getMessage(), e);
				throw new IllegalStateException(e);
			} catch (IllegalAccessException e) {
				log.error(e.getMessage(), e);
				throw new IllegalStateException(e);
			} catch (ClassNotFoundException e) {
				log.error(e.getMessage(), e);
				throw new IllegalStateException(e);
			} catch (Exception e) {
				log.error(e.getMessage(), e);
				throw new IllegalStateException(e);
			}
		}
		return methodServices;
	}

	private static AccountFactory accountFactory = null;

	/**
	 * 获取工厂实例
	 * @return accountFactory
	 */
	public static final AccountFactory getInstance() {
		// Creates the factory on the first call; later calls return the same object.
		if (accountFactory == null) {
			accountFactory = new AccountFactory();
		}
		return accountFactory;
	}

	@Override
	public String insertData(String path,String type, String kindno, String kindname) {
		// The implementation is fetched, and created on first use, before checkPath runs, because
		// Java evaluates the call target before its arguments; the result is returned unchanged.
		return getIPostMethodServices().insertData(checkPath(path),type, kindno, kindname);
	}

	@Override
	public String deleteData(String path,String type, String kindno) {
		return getIPostMethodServices().deleteData(checkPath(path),type, kindno);
	}

	@Override
	public String updateData(String path,String type, String kindno, String kindname) {
		return getIPostMethodServices().updateData(checkPath(path),type, kindno, kindname);
	}

	@Override
	public String[] dealAccount(String path,Map<String, String> map) {
		return getIPostMethodServices().dealAccount(checkPath(path),map);
	}

	@Override
	public String[] dealAccount(String path,String json) {
		return getIPostMethodServices().dealAccount(checkPath(path),json);
	}
	
	@Override
	public String[] dealCom(String path,String json) {
		return getIPostMethodServices().dealCom(checkPath(path),json);
	}
	
	@Override
	public String[] dealWeek(String path,String json) {
		return getIPostMethodServices().dealWeek(checkPath(path),json);
	}
	@Override
	public String[] dealPz(String path, String json) {
		return getIPostMethodServices().dealPz(checkPath(path), json);
	}

	@Override
	public String getCurrentMoney(String path) {
		// Balance queries go to the IAmountServices implementation, so this call depends on the
		// amountClass property rather than the post-method class.
		return getAmountServices().getCurrentMoney(checkPath(path));
	}

	private String checkPath(String path) {
		// Only null and the exact empty string are replaced. Example: checkPath("") returns the
		// ACC_URL value read through getTomcatProperties, while checkPath(" ") returns " " as
		// given.
		if (path == null || "".equals(path)) {
			path = PropertiesUtil.getTomcatProperties(Gi_Name.ACC_URL);
		}
		return path;
	}

	@Override
	public String checkPrdtno(String path, String prdtno, String txtype) {
		return getIPostMethodServices().checkPrdtno(checkPath(path), prdtno, txtype);
	}
	
	@Override
	public String isExist(String path, String itemno, String itemvalue) {
		// Like getCurrentMoney, this is served by the IAmountServices implementation.
		return getAmountServices().isExist(checkPath(path), itemno, itemvalue);
	}

}
