/*
 * Static checks on form input text, each returning a boolean. isMobileNumber and hasNoSpaceOrQuote
 * read the text directly, so they need non-null input; the other two return false for null.
 */
package com.dordebex.hbpay.core;

import java.util.regex.Pattern;

/**
 * 输入验证辅助类
 *
 */
public final class InputValidator {

    /**
     * 验证是否是手机号
     */
    public static boolean isMobileNumber(String text) {
	// After trimming, the whole text must be 11 digits starting with 1, so " 10000000000 " passes
	// and a 12-digit string fails.
	return Pattern.compile("^1\\d{10}$", Pattern.CASE_INSENSITIVE).matcher(text.trim()).matches();
    }

    /**
     * 验证是否是QQ号或email
     */
    public static boolean isQqOrEmail(String text) {
	boolean ret = false;
	if (text != null) {
	    text = text.trim();
	    // The QQ form is 5 to 20 digits with a non-zero first digit, and it must match the whole
	    // trimmed text.
	    Pattern pttrn = Pattern.compile("[1-9][0-9]{4,19}");
	    ret = pttrn.matcher(text).matches();
	    if (!ret) {
		int i = text.indexOf("@");
		if (i != -1) {
		    int j = text.lastIndexOf(".");
		    if (j != -1)
			if ((j >= i + 2) && (j >= text.length() - 1 - 3)) {
			    ret = true;
			}
		}
	    }
	}
	return ret;
    }

    /**
     * 验证是否不包含空格和引号
     */
    public static boolean hasNoSpaceOrQuote(String text) {
	boolean ret = text.indexOf(" ") == -1;
	if (ret) {
	    ret = text.indexOf("'") == -1;
	    if (ret) {
		ret = text.indexOf("\"") == -1;
	    }
	}
	return ret;
    }

    /** 验证密码长度为6-18位 */
    public static boolean isPasswordLength(String text) {
	boolean ret = false;
	if (text != null) {
	    int i = text.length();
	    ret = (i >= 6) && (i <= 18);
	}
	return ret;
    }
}
