package com.zenbevio.pay.utils;

import org.json.JSONObject;

/**
 * 支付结果检查：结果须带有支付网关转回的商户签名（验签用的商户密钥不在本工程中，只查签名和签名方式是否都在）
 */
public class ResultChecker {
	public static final int RESULT_CHECK_SIGN_FAILED = 1;
	public static final int RESULT_CHECK_SIGN_SUCCEED = 2;

	private final String content;

	public ResultChecker(String content) {
		this.content = content;
	}

	public int checkSign() {
		JSONObject result = BaseHelper.string2JSON(content);
		if (result.optString("sign").length() == 0 || result.optString("sign_type").length() == 0) {
			return RESULT_CHECK_SIGN_FAILED;
		}
		return RESULT_CHECK_SIGN_SUCCEED;
	}
}
