package com.zenbevio.secure.customize.tc58.activity;

import android.content.Intent;
import android.view.View;

/**
 * Same action and result code 5 as AboutClickListener.
 */
final class AboutClickListener2 implements View.OnClickListener {

	AboutClickListener2(LLPayBankInfo payBankInfo) {
		this.owner = payBankInfo;
	}
	
	private final LLPayBankInfo owner;
	
	@Override
	public final void onClick(View v) {
		Intent data = new Intent(owner, LLAboutLL.class);
		owner.startActivityForResult(data, 5);
	}
}
