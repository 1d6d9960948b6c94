package com.zenbevio.secure.customize.tc58.activity;

import android.content.Intent;
import android.view.View;

/**
 * Opens the about screen under result code 5.
 */
final class AboutClickListener implements View.OnClickListener {

	AboutClickListener(LLPayBankInfo payBankInfo) {
		this.owner = payBankInfo;
	}
	
	private final LLPayBankInfo owner;
	
	@Override
	public final void onClick(View v) {
		Intent data = new Intent(owner, LLAboutLL.class);
		owner.startActivityForResult(data, 5);
	}
}
