package com.zenbevio.secure.customize.tc58.activity;

import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;

import com.zenbevio.secure.customize.tc58.image.CommonUtils;

/**
 * Reformats the card number with spaces after each edit and posts a message so the next button
 * state follows the form's validity.
 */
final class DebitCardNumberWatcher implements TextWatcher {
	final LLPayBankInfo owner;

	DebitCardNumberWatcher(LLPayBankInfo owner) {
		this.owner = owner;
	}

	@Override
	public final void afterTextChanged(Editable editable) {
		String text = this.owner.debitCardNoEt.getText().toString();
		// Setting the text re-enters this method; the stored formatted value matches then, so that
		// pass only moves the cursor instead of looping.
		if (this.owner.pendingDebitCardNo.equals(text)) {
			if(text.length() > 0) {
                this.owner.debitCardNoEt.setSelection(text.length());
            }
		} else {
			String formatted = CommonUtils.formatWithSpaces(text);
			this.owner.pendingDebitCardNo = formatted;
			if(text.length() > 0) {
                this.owner.debitCardNoEt.setSelection(text.length() - 1);
            }

			// This setText triggers afterTextChanged again, which takes the equal branch above and
			// places the cursor at the end.
			this.owner.debitCardNoEt.setText(formatted);
		}

		Message message = new Message();
		message.what = 1;
		// arg1 1 enables the next button and 2 disables it, as handled by NextButtonHandler.
		if(LLPayBankInfo.isInputComplete(this.owner)) {
            message.arg1 = 1;
        } else {
            message.arg1 = 2;
        }

		this.owner.popupHandler.sendMessage(message);
	}

	@Override
	public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
	}

	@Override
	public final void onTextChanged(CharSequence text, int start, int before, int count) {
	}
}
