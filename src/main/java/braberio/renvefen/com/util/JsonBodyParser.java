/*
 * Returns the body array of a JSON response, or null when parsing yields nothing or body is
 * missing or empty, so callers test only for null.
 */
package braberio.renvefen.com.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

public class JsonBodyParser {	
	public static JSONArray parseBodyArray(String stringResult) {
		JSONArray bodyArray = null;
		JSONObject resultJson = JSON.parseObject(stringResult);
		if (null != resultJson) {
			JSONArray jArray = resultJson.getJSONArray("body");
			if (null != jArray && jArray.size() != 0) {
				bodyArray = jArray;
			}
		}
		return bodyArray;
	}
}
