package com.zenbevio.secure.customize.tc58.activity;

import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;

import com.zenbevio.secure.customize.tc58.image.CommonUtils;

final class DebitPhoneWatcher implements TextWatcher {

	DebitPhoneWatcher(LLPayBankInfo view) {
		this.owner = view;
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
		// 设定手机格式
		String curentStr = owner.debitBindPhoneEt.getText().toString();
		// setText re-enters this watcher; storing the formatted text first makes that second pass
		// take the else branch, which ends the loop.
		if (!owner.pendingDebitPhone.equals(curentStr)) {
			String result = CommonUtils.formatPhoneNumber(curentStr);
			owner.pendingDebitPhone = result;
			// Guards an empty field, where length minus one would give an invalid selection of -1.
			if (curentStr.length() > 0)
				owner.debitBindPhoneEt.setSelection(curentStr.length() - 1);
			owner.debitBindPhoneEt.setText(result);
		} else {
			if (curentStr.length() > 0)
				owner.debitBindPhoneEt.setSelection(curentStr.length());
		}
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
