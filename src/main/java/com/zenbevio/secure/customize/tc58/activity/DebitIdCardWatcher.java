/*
 * Normalizes a letter x in the ID number field on each edit, then tells the owner's handler
 * whether the form is complete.
 */
package com.zenbevio.secure.customize.tc58.activity;

import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;

final class DebitIdCardWatcher implements TextWatcher {
    final LLPayBankInfo owner;

    DebitIdCardWatcher(LLPayBankInfo owner) {
        this.owner = owner;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        String text = this.owner.debitIdCardEt.getText().toString();
        // a lowercase x is only allowed as the last of 18 characters, where it becomes X
        if(text.contains("x") && text.length() < 18) {
            String withoutX = text.replace("x", "");
            this.owner.debitIdCardEt.setText(withoutX);
            // The setText call re-enters this method with the x removed, and the cursor goes one
            // place before the old length. For example, "12345x" becomes "12345" with the cursor
            // at 5.
            this.owner.debitIdCardEt.setSelection(text.length() - 1);
        }

        if(text.contains("x") && text.length() == 18) {
            // Every lowercase x in an 18-character value becomes X, not only the last one.
            String upperX = text.replace("x", "X");
            this.owner.debitIdCardEt.setText(upperX);
            this.owner.debitIdCardEt.setSelection(text.length());
        }

        // This runs on every pass, including the re-entrant passes caused by setText above.
        Message message = new Message();
        message.what = 1;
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
