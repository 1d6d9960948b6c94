package com.zenbevio.ytmall.util;

import org.json.JSONObject;

/**
 * 商城应答的 JSON 读写
 */
public final class JsonUtils {

	public static JSONObject parse(String json) {
		return com.zenbevio.secure.customize.tc58.image.JsonUtils.parseJson(json);
	}

	public static String getString(JSONObject json, String key) {
		return com.zenbevio.secure.customize.tc58.image.JsonUtils.optString(json, key);
	}

	public static JSONObject put(JSONObject json, String key, String value) {
		return com.zenbevio.secure.customize.tc58.image.JsonUtils.putString(json, key, value);
	}

	/** 连接失败时交给回调的结果 */
	public static JSONObject createResult(String result) {
		return parse(result);
	}
}
