package com.zenbevio.secure.customize.tc58.activity;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.inputmethod.InputMethodManager;

final class DebitPhoneFilledWatcher implements TextWatcher {
	
	DebitPhoneFilledWatcher(LLPayBankInfo payBankInfo) {
		this.owner = payBankInfo;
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

	/**
	 * 输入满13位后收起输入法并把焦点移到银行按钮
	 */
	@Override
	public final void afterTextChanged(Editable s) {
		int length = owner.debitBindPhoneEt.getText().toString().length();
		// Fires only at exactly 13 characters, so deleting and retyping the last character
		// triggers it again.
		if (length == 13) {
			// 隐藏输入法
			InputMethodManager imm = (InputMethodManager) owner.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(owner.debitBindPhoneEt.getWindowToken(), 0);
			owner.debitBindPhoneEt.clearFocus();
			// Turned non-focusable but focusable in touch mode before requestFocus, so the focus
			// moves to the bank button.
			owner.debitBankButton.setFocusable(false);
			owner.debitBankButton.setFocusableInTouchMode(true);
			owner.debitBankButton.requestFocus();
		}
	}
}
