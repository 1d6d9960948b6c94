package com.zenbevio.secure.customize.tc58.activity;

import android.view.View;

/**
 * Closes the credit bank list dialog.
 */
final class BranchDialogDismissListener implements View.OnClickListener {


	BranchDialogDismissListener(LLPayBankInfo payBankInfo) {
		this.owner = payBankInfo;
	}

	private final LLPayBankInfo owner ;

	@Override
	public final void onClick(View v) {
		owner.creditBankDialog.dismiss();
	}
}
