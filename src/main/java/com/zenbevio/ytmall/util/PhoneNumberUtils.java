package com.zenbevio.ytmall.util;

import com.zenbevio.secure.customize.tc58.image.PhoneUtil;

/**
 * 手机号码校验
 */
public final class PhoneNumberUtils {

	public static boolean isPhoneNumber(String value) {
		return PhoneUtil.isPhoneNumber(value);
	}

	public static boolean isMobileNumber(String value) {
		return PhoneUtil.isPhoneNumber(value);
	}
}
