package com.zenbevio.secure.customize.tc58.activity;

import android.view.View;

/**
 * Closes the debit bank list dialog.
 */
final class BankDialogDismissListener implements View.OnClickListener {

	BankDialogDismissListener(LLPayBankInfo payBankInfo){
		this.owner = payBankInfo;
	}
	private final LLPayBankInfo owner;
	
	@Override
	public final void onClick(View v) {
		owner.debitBankDialog.dismiss();
	}
}
