/*
 * Dialog button listener that does nothing, used by CommonUtils.showAlert so that tapping only
 * closes the dialog.
 */
package com.dordebex.hbpay.util;

import android.content.DialogInterface;

final class NoOpClickListener implements DialogInterface.OnClickListener {
	final CommonUtils owner;

	NoOpClickListener(CommonUtils commonutils) {
		owner = commonutils;
	}

	@Override
	public final void onClick(DialogInterface dialoginterface, int i) {
	}
}
