/*
 * Reformats the credit card number field on each edit and reports to the owner's handler whether
 * the form is complete.
 */
package com.zenbevio.secure.customize.tc58.activity;

import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;

import com.zenbevio.secure.customize.tc58.image.CommonUtils;

/**
 * Same scheme as DebitCardNumberWatcher, applied to the credit card number field and its stored
 * formatted value.
 */
final class CreditCardNumberWatcher implements TextWatcher {
	final LLPayBankInfo owner;

	CreditCardNumberWatcher(LLPayBankInfo owner) {
		this.owner = owner;
	}

	@Override
	public final void afterTextChanged(Editable editable) {
		String text = this.owner.creditCardNoEt.getText().toString();
		// This matches only on the pass triggered by the setText below, which just moves the
		// cursor to the end; pendingCreditCardNo must not be null.
		if (this.owner.pendingCreditCardNo.equals(text)) {
			if(text.length() > 0) {
                this.owner.creditCardNoEt.setSelection(text.length());
            }
		} else {
			String formatted = CommonUtils.formatWithSpaces(text);
			// Saved before setText so the re-entrant call sees identical text and stops instead of
			// reformatting forever.
			this.owner.pendingCreditCardNo = formatted;
			if(text.length() > 0) {
                // The cursor is set against the old text, one place before its end, before the
                // formatted text replaces it.
                this.owner.creditCardNoEt.setSelection(text.length() - 1);
            }

			this.owner.creditCardNoEt.setText(formatted);
		}

		Message message = new Message();
		message.what = 1;
		// A what-1 message carries arg1 1 to enable Next or 2 to disable it.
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
