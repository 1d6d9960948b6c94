package com.zenbevio.secure.customize.tc58.activity;

import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;

/**
 * Re-checks form completeness on every edit and posts it as what 1, arg1 1 or 2.
 */
final class NotifyWatcher implements TextWatcher {
	
	NotifyWatcher(LLPayBankInfo bankinfo) {
		this.owner = bankinfo;
	}

	private final LLPayBankInfo owner ;
	
	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before,
			int count) {
	}

	@Override
	public final void afterTextChanged(Editable s) {
		Message msg = new Message();
		msg.what = 1;
		boolean isComplete = LLPayBankInfo.isInputComplete(owner);
		if (isComplete) {
			msg.arg1 = 1;
		} else {
			msg.arg1 = 2;
		}
		owner.popupHandler.sendMessage(msg);
	}
}
