/*
 * Handles both buttons of the exit dialog: the positive button shuts the app down and the negative
 * button cancels the dialog.
 */
package com.dordebex.hbpay.core;

import android.app.Activity;
import android.content.DialogInterface;

import com.dordebex.hbpay.BaseActivity;

final class ExitClickListener implements DialogInterface.OnClickListener {

	private final Activity activity;

	ExitClickListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		switch (which) {
		case DialogInterface.BUTTON_POSITIVE:
			// Finishes this activity and every tracked one, clears the object cache, then ends the
			// process with System.exit(0), so the following break is not reached.
			activity.finish();
			BaseActivity.finishAll();
			// 清除运行时缓存
			CacheManager.getInstance().clearCaches();
			System.exit(0);
			break;
		case DialogInterface.BUTTON_NEGATIVE:
			dialog.cancel();
			break;
		default:
			break;
		}
	}
}
