/*
 * Holds string constants naming configuration entries such as implementation classes and web
 * service, SMS and account-opening addresses; each value is the exact key text, so changing one
 * changes every lookup using it.
 */
package caiwu.raldavia.util;

public  class Gi_Name {
	 public  static final String AMOUNT_CLASS = "amountClass"; //传输额度的实现类
	 public  static final String POSTMETHOD_CLASS = "psotmethodClass";
	 public  static final String SERVICE_URL = "serviceUrl"; //内部webservice接口地址
	 public  static final String ACC_URL = "accUrl"; //外部webservice接口地址
	 public  static final String SEND_SMS_URL="send_sms_url";//发送短信的接口地址
	 public  static final String SEND_SMS_CLASS="send_sms_class";//发送短信的接口地址实现类
	 public  static final String CUST_OP_URL = "cust_op_url"; //开户接口地址
	 public  static final String CUST_IMPL_CLASS="custImplClass";//开户接口实现类
}
