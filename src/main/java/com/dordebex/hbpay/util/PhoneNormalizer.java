/*
 * Turns a phone string into bare digits without the China country prefix or one leading zero,
 * returning "" for input under 11 characters.
 */
package com.dordebex.hbpay.util;

import android.text.TextUtils;

public final class PhoneNormalizer {
	public static String normalizePhone(String paramString) {
		String str = "";

		// Length is checked before stripping, so spaces and dashes count toward the 11.
		if ((TextUtils.isEmpty(paramString))
				|| (paramString.length() < 11))
			return str;
		paramString = paramString.replaceAll("-", "").replaceAll(" ", "")
				.replaceAll("\\(", "").replaceAll("\\)", "");
		if (paramString.startsWith("+86")) {
			paramString = paramString.substring(3);
		} else if (paramString.startsWith("86")) {
			paramString = paramString.substring(2);
		} else if (paramString.startsWith("0086")) {
			paramString = paramString.substring(4);
		}
		// Applies after prefix removal: "0086-010-12345678" becomes "01012345678", then
		// "1012345678".
		if (paramString.startsWith("0")) {
			paramString = paramString.substring(1);
		}
		return paramString;
	}
}
