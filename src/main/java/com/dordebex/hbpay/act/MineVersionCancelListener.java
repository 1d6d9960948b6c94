/*
 * Negative-button listener for the upgrade dialog; it only cancels the dialog, so the app stays on
 * its current version.
 */
package com.dordebex.hbpay.act;

import android.content.DialogInterface;

final class MineVersionCancelListener implements DialogInterface.OnClickListener {
	final MineVersionCheckCallback dialogOwner;

	MineVersionCancelListener(MineVersionCheckCallback versionCheckCallback) {
		this.dialogOwner=versionCheckCallback;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();			
	}

}
