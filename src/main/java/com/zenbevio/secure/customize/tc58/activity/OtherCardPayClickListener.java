/*
 * Opens the bank-info entry screen to pay with another card, marking the launch with an extra
 * whose key and value are both othercard_pay_btn.
 */
package com.zenbevio.secure.customize.tc58.activity;

import android.content.Intent;
import android.view.View;

final class OtherCardPayClickListener implements View.OnClickListener {
	final LLPayBankList owner;

	OtherCardPayClickListener(LLPayBankList owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View view) {
		Intent intent = new Intent(this.owner, LLPayBankInfo.class);
		intent.putExtra("othercard_pay_btn", "othercard_pay_btn");
		this.owner.startActivity(intent);
	}
}
