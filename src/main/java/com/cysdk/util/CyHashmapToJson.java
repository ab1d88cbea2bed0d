/*
 * Turns a map into JSON text with org.json, which converts each value by JSONObject's own rules.
 */
package com.cysdk.util;

import java.util.HashMap;

import org.json.JSONObject;

public class CyHashmapToJson {
	public String toJson(HashMap<String, Object> map) {
		return new JSONObject(map).toString();
	}
}
