/*
 * Cancel listener for the default loading dialog. On cancel it calls ThreadRegistry.interruptAll,
 * and it finishes the current activity only when finishOnCancel is set, which the constructor
 * fixes to false.
 */
package com.dordebex.hbpay.core;

import android.content.DialogInterface;

import com.dordebex.hbpay.util.ActivityHolder;
import com.dordebex.hbpay.util.ThreadRegistry;

final class LoadingCancelListener implements DialogInterface.OnCancelListener {

	private final boolean finishOnCancel;

	LoadingCancelListener() {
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
