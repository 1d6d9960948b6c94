package com.zenbevio.secure.customize.tc58.activity;

import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;

import com.zenbevio.secure.customize.tc58.image.CommonUtils;

final class CreditPhoneWatcher implements TextWatcher {
	CreditPhoneWatcher(LLPayBankInfo bankinfo) {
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
		// 设定手机格式
		String curentStr = owner.creditBindPhoneEt.getText().toString();
		// Same re-entry guard as DebitPhoneWatcher, using pendingCreditPhone as the last formatted
		// text.
		if (!owner.pendingCreditPhone.equals(curentStr)) {
			String result = CommonUtils.formatPhoneNumber(curentStr);
			owner.pendingCreditPhone = result;
			// Skipped for empty text so the selection never becomes -1.
			if (curentStr.length() > 0)
				owner.creditBindPhoneEt.setSelection(curentStr.length() - 1);
			owner.creditBindPhoneEt.setText(result);
		} else {
			if (curentStr.length() > 0)
				owner.creditBindPhoneEt.setSelection(curentStr.length());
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
