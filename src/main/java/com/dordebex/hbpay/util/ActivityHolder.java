/*
 * Holds one static Activity reference so other code can post work to its UI thread; posting fails
 * while none is set.
 */
package com.dordebex.hbpay.util;

import android.app.Activity;

public final class ActivityHolder {
	private static Activity activity = null;

	public static Activity getActivity() {
		return activity;
	}

	public static void setActivity(Activity activity) {
		ActivityHolder.activity = activity;
	}

	public static boolean postToUiThread(Runnable runnable) {
		if (activity != null) {
			activity.runOnUiThread(runnable);
			return true;
		}
		return false;
	}
}
