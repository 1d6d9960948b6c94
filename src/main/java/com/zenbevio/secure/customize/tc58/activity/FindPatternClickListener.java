/*
 * Starts card-ID authentication with turn_prepage FIND_PATTERN, then closes the popup that held
 * the button.
 */
package com.zenbevio.secure.customize.tc58.activity;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

final class FindPatternClickListener implements View.OnClickListener {
	final LLPayBankList owner;
	private final PopupWindow popupWindow;

	FindPatternClickListener(LLPayBankList owner, PopupWindow popupWindow) {
		this.owner = owner;
		this.popupWindow = popupWindow;
	}

	@Override
	public final void onClick(View view) {
		Intent intent = new Intent(this.owner, LLAuthCardID.class);
		intent.putExtra("turn_prepage", "FIND_PATTERN");
		// Sends the adapter's last card, so at least one card must be listed; with none, the index
		// would be -1.
		intent.putExtra("PAY_CARD_REQ", this.owner.adapter.getBankCard(this.owner.adapter.getCount() - 1));
		this.owner.startActivity(intent);
		this.popupWindow.dismiss();
	}
}
