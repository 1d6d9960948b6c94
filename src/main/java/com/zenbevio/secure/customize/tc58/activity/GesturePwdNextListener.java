/*
 * Next button of the gesture-password dialog. A ticked checkbox first stores "gesture_pwd" as
 * true. It then opens LLAuthCardID in SET_PATTERN mode, passing the card at the adapter's last
 * position, and dismisses the dialog.
 */
package com.zenbevio.secure.customize.tc58.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

final class GesturePwdNextListener implements View.OnClickListener {

	final LLPayBankList owner;

	private final CheckBox checkBox;

	private final Context context;

	private final Dialog dialog;

	GesturePwdNextListener(LLPayBankList owner, CheckBox checkBox, Context context, Dialog dialog) {
		this.owner = owner;
		this.checkBox = checkBox;
		this.context = context;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		if (checkBox.isChecked()) {
			LLPayBankList.getLocalCache(owner).edit().putBoolean("gesture_pwd", true).commit();
		}
		Intent intent = new Intent(context, LLAuthCardID.class);
		intent.putExtra("turn_prepage", "SET_PATTERN");
		// The card passed on is the adapter entry at index getCount() - 1, so with three cards it
		// is the one at position 2.
		intent.putExtra("PAY_CARD_REQ", owner.adapter.getBankCard(owner.adapter.getCount() - 1));
		// The new screen is started from owner rather than from the context field.
		owner.startActivity(intent);
		dialog.dismiss();
	}
}
