/*
 * Positive-button handler for the confirm dialog: it closes the dialog and then runs the optional
 * callback.
 */
package com.dordebex.hbpay.core;

import android.content.DialogInterface;

final class ConfirmClickListener implements DialogInterface.OnClickListener {

	final ConfirmDialogTask task;
	
	private final Runnable callback;
	
	ConfirmClickListener(ConfirmDialogTask task, Runnable callback) {
		this.callback = callback;
		this.task = task;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		// A null callback is accepted; the button then only dismisses the dialog.
		if (this.callback != null) {
			this.callback.run();
		}
	}
}
