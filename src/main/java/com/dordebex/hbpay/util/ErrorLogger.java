/*
 * Logs a throwable at error level with its message and trace.
 */
package com.dordebex.hbpay.util;

import android.util.Log;

public final class ErrorLogger {
	public static void logError(String paramString, Throwable paramThrowable) {
		Log.e(paramString, paramThrowable.getMessage(), paramThrowable);
	}
}
