package com.dordebex.hbpay.bean;

import java.util.List;
import java.util.Map;

/**
 * 服务端JSON响应<br/>
 * respCode 为0表示成功，-99表示未登录或登录已失效；数字字段经Gson解析后为Double。
 * 无法解析的响应（map为null）既不成功也不要求登录。
 */
public final class JSONResponse {

	/** 未登录或登录已失效 */
	private static final int NOT_LOGGED_IN = -99;

	private final Map<String, Object> map;

	public JSONResponse(Map<String, Object> map) {
		this.map = map;
	}

	public boolean isSuccess() {
		return getRespCode() == 0;
	}

	/** 服务端要求重新登录 */
	public boolean isLogin() {
		return getRespCode() == NOT_LOGGED_IN;
	}

	/** 没有respCode时按99（服务器无响应）处理 */
	public int getRespCode() {
		Integer code = getInt("respCode");
		return code == null ? 99 : code.intValue();
	}

	public String getRespInfo() {
		return getString("respInfo");
	}

	/** 数字或数字文本，没有该字段时为null */
	public Integer getInt(String key) {
		Object value = getObject(key);
		return value == null ? null : Integer.valueOf((int) Double.parseDouble(value.toString()));
	}

	public String getString(String key) {
		Object value = getObject(key);
		return value == null ? null : value.toString();
	}

	@SuppressWarnings("unchecked")
	public List<Map<String, Object>> getList(String key) {
		return (List<Map<String, Object>>) getObject(key);
	}

	public Object getObject(String key) {
		return map == null ? null : map.get(key);
	}
}
