/*
 * Stores string settings in the private preference file "u".
 */
package com.dordebex.hbpay.util;

import android.content.Context;
import android.content.SharedPreferences;

public final class PrefsUtil {
	public static String getPref(Context paramContext, String paramString) {
		// A missing key reads as "", never null.
		return paramContext.getSharedPreferences("u", Context.MODE_PRIVATE).getString(
				paramString, "");
	}

	public static void putPref(Context paramContext, String paramString1,
			String paramString2) {
		SharedPreferences.Editor editor = paramContext.getSharedPreferences("u", Context.MODE_PRIVATE).edit();
		// A null value is passed through, which SharedPreferences treats like removing the key.
		editor.putString(paramString1, paramString2 != null ? paramString2.toString() : null);
		// commit writes synchronously before returning, so a following getPref sees the change.
		editor.commit();
	}

	public static void removePref(Context context, String paramString) {
		SharedPreferences.Editor editor = context.getSharedPreferences("u", Context.MODE_PRIVATE).edit();
		editor.remove(paramString);
		editor.commit();
	}
}
