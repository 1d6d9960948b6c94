/*
 * Cancel listener for the loading dialog opened with a custom title. On cancel it calls
 * ThreadRegistry.interruptAll, and it finishes the activity only when finishOnCancel is set, which
 * the constructor fixes to false.
 */
package com.dordebex.hbpay.core;

import android.content.DialogInterface;

import com.dordebex.hbpay.util.ActivityHolder;
import com.dordebex.hbpay.util.ThreadRegistry;

final class ProgressCancelListener implements DialogInterface.OnCancelListener {

	private final boolean finishOnCancel;

	ProgressCancelListener() {
		finishOnCancel = false;
	}

	@Override
	public final void onCancel(DialogInterface dialog) {
		ThreadRegistry.interruptAll();

		if (finishOnCancel) {
			ActivityHolder.getActivity().finish();
		}
	}
}
