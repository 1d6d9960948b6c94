package com.zenbevio.ytmall.util;

import android.content.Context;
import android.widget.Toast;

import com.dordebex.hbpay.util.PhoneNormalizer;
import com.zenbevio.secure.customize.tc58.image.CommonUtils;

import org.json.JSONObject;

/**
 * 商城请求与号码输入用到的辅助方法
 */
public final class JsonHelper {

	public static boolean isEmpty(String value) {
		return CommonUtils.isEmpty(value);
	}

	/** 手机号按 3 4 4 位分隔显示 */
	public static String formatPhone(String value) {
		return CommonUtils.formatPhoneNumber(value);
	}

	/** 去掉号码中的分隔符和国家前缀 */
	public static String stripPrefix(String value) {
		return PhoneNormalizer.normalizePhone(value);
	}

	/** 通讯录里取出的号码去掉分隔符和国家前缀 */
	public static String cleanPhoneNumber(String value) {
		return PhoneNormalizer.normalizePhone(value);
	}

	public static void notifyNoNetwork(Context context) {
		Toast.makeText(context, "网络不可用，请检查网络设置", Toast.LENGTH_SHORT).show();
	}

	/** 请求参数签名 */
	public static JSONObject buildRequest(JSONObject request, String signKey) {
		return CommonUtils.signParams(request, signKey);
	}
}
