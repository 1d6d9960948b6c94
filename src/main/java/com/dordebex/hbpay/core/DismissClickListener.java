/*
 * Button handler for the error dialog that just dismisses the dialog it is attached to.
 */
package com.dordebex.hbpay.core;

import android.content.DialogInterface;

final class DismissClickListener implements DialogInterface.OnClickListener {

	final ErrorDialogTask task;

	DismissClickListener(ErrorDialogTask task) {
		this.task = task;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
