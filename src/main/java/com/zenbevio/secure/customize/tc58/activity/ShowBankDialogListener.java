/*
 * Builds a new exit dialog through the owner, using its inflater, and shows it on each click.
 */
package com.zenbevio.secure.customize.tc58.activity;

import android.view.View;

final class ShowBankDialogListener implements View.OnClickListener {
	final LLPayBankList owner;

	ShowBankDialogListener(LLPayBankList owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View view) {
		this.owner.createExitDialog(this.owner, this.owner.inflater).show();
	}
}
