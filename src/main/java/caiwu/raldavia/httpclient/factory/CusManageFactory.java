/*
 * Forwards customer operations to an ICusManageServices implementation whose class name comes from
 * configuration. The implementation is created by reflection on first use and cached in a static
 * field that all callers share. Each of the four operations first resolves the caller's path
 * through PathUtil.checkPath with the CUST_OP_URL key, then delegates and returns the
 * implementation's result array unchanged. The factory itself is a lazily created single object,
 * reached through newInstance.
 */
package caiwu.raldavia.httpclient.factory;

import caiwu.raldavia.httpclient.ICusManageServices;
import caiwu.raldavia.util.Gi_Name;
import caiwu.raldavia.util.PathUtil;
import caiwu.raldavia.util.PropertiesUtil;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 客户操作工厂类
 */
public final class CusManageFactory implements ICusManageServices {

	private static Log log = LogFactory.getLog(CusManageFactory.class);

	private static CusManageFactory cusManageFactory = null;

	private static ICusManageServices cusManageServices = null;

	private CusManageFactory() {
		super();
	}

	/**
	 * Returns the cached factory and creates it only on the first call, so repeated calls never
	 * build a second instance.
	 */
	public static CusManageFactory newInstance() {
		if (cusManageFactory == null)
			cusManageFactory = new CusManageFactory();
		return cusManageFactory;
	}

	/**
	 * 获取客户操作实现对象
	 */
	private static ICusManageServices getCusManageServicesImpl() {
		// The implementation class is named by "custImplClass". On a reflection failure the error
		// is logged and thrown on with its cause, and a later call tries again. Only the three listed
		// exceptions are caught; others, such as a ClassCastException, propagate to the caller.
		if (cusManageServices == null) {
			try {
				cusManageServices = (ICusManageServices) Class.forName(
						PropertiesUtil.getProperties(Gi_Name.CUST_IMPL_CLASS)).newInstance();
				if (cusManageServices == null)
					if (log.isErrorEnabled()) {
						log.error("-----初始化客户接口实现对象为空-----");
					}
			} catch (InstantiationException e) {
				if (log.isErrorEnabled()) {
					log.error(e.getMessage(), e);
				}
				throw new IllegalStateException(e);
			} catch (IllegalAccessException e) {
				if (log.isErrorEnabled()) {
					log.error(e.getMessage(), e);
				}
				throw new IllegalStateException(e);
			} catch (ClassNotFoundException e) {
				if (log.isErrorEnabled()) {
					log.error(e.getMessage(), e);
				}
				throw new IllegalStateException(e);
			}
		}
		return cusManageServices;
	}

	/**
	 * OBJ操作方式
	 */
	@Override
	public String[] getCustJson(String path, String objJson) {
		// The implementation is fetched before the path is resolved; objJson is passed on
		// untouched.
		return getCusManageServicesImpl().getCustJson(PathUtil.checkPath(Gi_Name.CUST_OP_URL, path), objJson);
	}

	
	/**
	 * LIST操作方式
	 */
	@Override
	public String[] getCustJsonList(String path, String objJson) {
		// Follows the same flow as getCustJson and differs only in the implementation method it
		// calls.
		return getCusManageServicesImpl().getCustJsonList(PathUtil.checkPath(Gi_Name.CUST_OP_URL, path), objJson);
	}

	
	/**
	 * UPD操作方式 
	 */
	@Override
	public String[] updateCustJson(String path, String objJson) {
		// Follows the same flow; the update goes through the shared implementation with the
		// resolved path.
		return getCusManageServicesImpl().updateCustJson(PathUtil.checkPath(Gi_Name.CUST_OP_URL, path), objJson);
	}
	
	/**
	 * OBJ_DETAIL操作方式 
	 */
	@Override
	public String[] getCustDetailJson(String path, String objJson) {
		// Follows the same flow for the detail operation, again keyed on CUST_OP_URL.
		return getCusManageServicesImpl().getCustDetailJson(PathUtil.checkPath(Gi_Name.CUST_OP_URL, path), objJson);
	}

}
