/*
 * Routes SMS sending to an ISendSmsServices implementation that is loaded by reflection from
 * configuration and cached in a static field after the first successful load. The single operation
 * resolves the caller's path with PathUtil.checkPath and the SEND_SMS_URL key, then returns the
 * implementation's result array as is. Callers reach it through getInstance, which lazily creates
 * one shared factory.
 */
package caiwu.raldavia.httpclient.factory;

import caiwu.raldavia.httpclient.ISendSmsServices;
import caiwu.raldavia.util.Gi_Name;
import caiwu.raldavia.util.PathUtil;
import caiwu.raldavia.util.PropertiesUtil;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 短信发送服务工厂类
 */
public final class SendSmsFactory implements ISendSmsServices {

	private static Log log = LogFactory.getLog(SendSmsFactory.class);

	private SendSmsFactory() {
		super();
	}

	private static ISendSmsServices sendSmsServices = null;

	/**
	 * 获取短信发送实现类引用
	 * @return sendSmsServices
	 */
	private static ISendSmsServices getSendSmsServices() {
		// The class is named by "send_sms_class". A failure is logged and thrown on with its cause,
		// and the next call tries again.
		if (sendSmsServices == null) {
			try {
				// Only the three reflection exceptions are caught; a failed cast, when the class
				// does not implement ISendSmsServices, propagates unwrapped.
				sendSmsServices = (ISendSmsServices) Class.forName(
						PropertiesUtil.getProperties(Gi_Name.SEND_SMS_CLASS)).newInstance();
				if (sendSmsServices == null)
					if (log.isErrorEnabled()) {
						log.error("初始化发送短信对象为空");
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
		return sendSmsServices;
	}

	
	private static SendSmsFactory sendSmsFactory = null;

	/**
	 * 获取实例
	 */
	public static final SendSmsFactory getInstance() {
		// Created on the first call and returned unchanged afterwards.
		if (sendSmsFactory == null) {
			sendSmsFactory = new SendSmsFactory();
		}
		return sendSmsFactory;
	}

	@Override
	public String[] send_SMS(String path,String json) {
		return getSendSmsServices().send_SMS(PathUtil.checkPath(Gi_Name.SEND_SMS_URL, path), json);
	}

}
