/*
 * Opens the about screen for a result with request code 5, which comes back through the owner's
 * onActivityResult.
 */
package com.zenbevio.secure.customize.tc58.activity;

import android.content.Intent;
import android.view.View;

final class BankListAboutClickListener implements View.OnClickListener {
	final LLPayBankList owner;

	BankListAboutClickListener(LLPayBankList owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View view) {
		Intent intent = new Intent(this.owner, LLAboutLL.class);
		this.owner.startActivityForResult(intent, 5);
	}
}
