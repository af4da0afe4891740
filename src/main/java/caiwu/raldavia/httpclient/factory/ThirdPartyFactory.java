/*
 * Gives one shared entry point to the generic pass-through service. Its implementation is fixed to
 * ThirdPartyServicesImpl rather than read from configuration. Both the factory and the
 * implementation are created on first use and cached in static fields.
 */
package caiwu.raldavia.httpclient.factory;

import caiwu.raldavia.httpclient.IThirdPartyServices;
import caiwu.raldavia.httpclient.impl.ThirdPartyServicesImpl;

import java.util.Map;

/**
 * 第三方服务接口工厂类<br/> 由于第三方服务应用范围宽泛,所以新起一个服务接口<br/>
 * 不依靠于AccountFactory原有的业务接口方式。
 */
public final class ThirdPartyFactory implements IThirdPartyServices {

	private ThirdPartyFactory() {
		super();
	}

	private static ThirdPartyFactory thirdPartyFactory = null;

	/**
	 * 单例模式获取实例
	 */
	public static final ThirdPartyFactory getInstance() {
		if (thirdPartyFactory == null) {
			thirdPartyFactory = new ThirdPartyFactory();
		}
		return thirdPartyFactory;
	}

	private static IThirdPartyServices thirdPartyServices = null;

	/**
	 * 获取第三方服务实现类的引用
	 * 
	 * @return 第三方服务实现类的引用
	 */
	private IThirdPartyServices getThirdPartyServices() {
		if (thirdPartyServices == null) {
			thirdPartyServices = new ThirdPartyServicesImpl();
		}
		return thirdPartyServices;
	}

	@Override
	public String[] allPowerful(String path, Map<String, String> parmMap) {
		// The path is passed on with no default substitution, so an empty or blank path is refused
		// inside the implementation.
		return getThirdPartyServices().allPowerful(path, parmMap);
	}

}
