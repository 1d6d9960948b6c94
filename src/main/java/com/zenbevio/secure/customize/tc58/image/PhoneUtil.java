/*
 * Static checks on strings: whether a trimmed value is 11 digits starting with 1 and then 3–9, and
 * whether a string is exactly 14 digits forming a real yyyyMMddHHmmss date-time.
 */
package com.zenbevio.secure.customize.tc58.image;

import java.text.SimpleDateFormat;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 电话号码工具类
 */
public final class PhoneUtil {

	/**
	 * 手机号码正则表达式
	 */
	private static final String REG_PHONE_NUM = "1[3-9][0-9]{9}";

	/**
	 * 校验是否为手机号码
	 */
	public static boolean isPhoneNumber(String value) {
		if (CommonUtils.isEmpty(value)) {
			return false;
		}
		return Pattern.matches(REG_PHONE_NUM, value.trim());
	}
	
	/**
	 * 判断日期是否为有效时间，格式为yyyyMMddHHmmss
	 * 
	 * @param dateTime
	 *            日期时间
	 */
	public static boolean isValidDateTime(String dateTime) {
		if (CommonUtils.isEmpty(dateTime)) {
			return false;
		}
		boolean valid = true;
		Pattern p = Pattern.compile("^\\d{14}$");
		Matcher m = p.matcher(dateTime);
		if (!m.matches()) {
			valid = false;
		}else{
			try {
				SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
				// Non-lenient parsing rejects out-of-range fields such as month 13 or February 30
				// instead of rolling them over.
				format.setLenient(false);
				format.parse(dateTime);
			} catch (Exception e) {
				valid = false;
			}
		}
		return valid;
	}

}
