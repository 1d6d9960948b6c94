/*
 * Builds the User-Agent value sent by ImageDownloader.
 */
package com.dordebex.hbpay.util;

import android.os.Build;
import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public final class UserAgent {
	private static String userAgent = "";

	public static String getUserAgent() {
		// Built only while the cached value is empty, then reused.
		if (TextUtils.isEmpty(userAgent)) {
			userAgent = "";
			String str = userAgent;
			userAgent = new StringBuilder(String.valueOf(str)).append("Android_")
					.append(Build.VERSION.RELEASE).toString();
			str = userAgent;
			userAgent = new StringBuilder(String.valueOf(str)).append("_")
					.append(Build.MANUFACTURER).append(Build.MODEL).toString();
			try {
				// URL-encoded in UTF-8: release "9", manufacturer "Acme" and model "X 1" give
				// "Android_9_AcmeX 1", sent as "Android_9_AcmeX+1".
				userAgent = URLEncoder.encode(userAgent, "utf-8");
			} catch (UnsupportedEncodingException localUnsupportedEncodingException) {
				localUnsupportedEncodingException.printStackTrace();
			}
		}
		return userAgent;
	}
}
