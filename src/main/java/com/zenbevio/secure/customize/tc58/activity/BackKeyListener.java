/*
 * Dismisses the bank list's popup on every key event, both press and release, and returns false so
 * default key handling still runs.
 */
package com.zenbevio.secure.customize.tc58.activity;

import android.view.KeyEvent;
import android.view.View;

final class BackKeyListener implements View.OnKeyListener {
	final LLPayBankList owner;

	BackKeyListener(LLPayBankList owner) {
		this.owner = owner;
	}

	@Override
	public final boolean onKey(View view, int keyCode, KeyEvent event) {
		this.owner.dismissPopup();
		return false;
	}
}
