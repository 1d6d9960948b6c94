package com.zenbevio.secure.customize.tc58.activity;

import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;

final class CreditIdCardWatcher implements TextWatcher {
	CreditIdCardWatcher(LLPayBankInfo bankinfo) {
		this.owner = bankinfo;
	}
	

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

		// A lower-case x before 18 characters is removed; at 18 characters it is upper-cased as
		// the final character.
		String origin = owner.creditIdCardEt.getText().toString();
		if (origin.contains("x") && origin.length() < 18) {
			owner.creditIdCardEt.setText(origin.replace("x", ""));
			// The cursor positions use the length before the edit, one less after an x was
			// removed.
			owner.creditIdCardEt.setSelection(origin.length() - 1);
		}
		if (origin.contains("x") && origin.length() == 18) {
			owner.creditIdCardEt.setText(origin.replace("x", "X"));
			owner.creditIdCardEt.setSelection(origin.length());
		}
		// Message what 1 reports form completeness: arg1 1 means complete, 2 incomplete.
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
	
	private final LLPayBankInfo owner ;
}
