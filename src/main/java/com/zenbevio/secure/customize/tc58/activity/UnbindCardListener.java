/*
 * Confirms an unbind: the listener closes the dialog first, then asks the owner to unbind the card
 * using the agreement number captured when the listener was created.
 */
package com.zenbevio.secure.customize.tc58.activity;

import android.app.Dialog;
import android.view.View;

final class UnbindCardListener implements View.OnClickListener {
	final LLPayBankList owner;
	private final String agreementNo;
	private final Dialog dialog;

	UnbindCardListener(LLPayBankList owner, Dialog dialog, String agreementNo) {
		this.owner = owner;
		this.dialog = dialog;
		this.agreementNo = agreementNo;
	}

	@Override
	public final void onClick(View view) {
		this.dialog.dismiss();
		LLPayBankList.unbindCard(this.owner, this.agreementNo);
	}
}
