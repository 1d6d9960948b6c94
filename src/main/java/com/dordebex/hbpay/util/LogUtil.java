/*
 * Logs at error level, skipping the call when tag or message is null.
 */
package com.dordebex.hbpay.util;

import android.util.Log;

public final class LogUtil {
	public static void logMessage(String paramString1, String paramString2) {
		if ((paramString2 == null) || (paramString1 == null))
			return;
		Log.e(paramString1, paramString2);
	}
}
