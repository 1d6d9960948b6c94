package com.zenbevio.secure.customize.tc58.activity;

import android.app.Dialog;
import android.view.View;

/**
 * Only dismisses the dialog; the form stays unchanged.
 */
final class AccreditDialogCancelListener implements View.OnClickListener {

	AccreditDialogCancelListener(LLPayBankInfo payBankInfo, final Dialog dialog) {
		this.owner = payBankInfo;
		this.dialog = dialog;
	}

	private final LLPayBankInfo owner;
	
	private final Dialog dialog;
	
	@Override
	public final void onClick(View v) {
		dialog.dismiss();
	}

}
