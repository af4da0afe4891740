/*
 * Copies six fixed keys from src into dest; a key missing from src is still put into dest, with
 * whatever src.get returns for it.
 */
package caiwu.raldavia.util;

import java.util.Map;

public class ConvertMapUtil {
	public static void ConvertMap(Map dest,Map src){
		 dest.put("xjyh_type", src.get("xjyh_type"));
		 dest.put("acc_no", src.get("acc_no"));
		 dest.put("item_no", src.get("item_no"));
		 dest.put("item_no_name", src.get("item_no_name"));
		 dest.put("item_value", src.get("item_value"));
		 dest.put("item_value_name", src.get("item_value_name"));
	}
}
