/*
 * Checks whether text parses with fastjson into a non-null JSONObject, treating any exception as
 * false.
 */
package com.garterix.studentgroup.utilis.json;

import com.alibaba.fastjson.JSONObject;

public class Gson {
	// json是否有效
	public static boolean isJson(String jsonString) {
		try {
			return JSONObject.parseObject(jsonString) != null;
		} catch (Exception e) {
			return false;
		}
	}
}
