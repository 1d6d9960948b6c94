/*
 * Watches the credit card CVV2 field on LLPayBankInfo. Once exactly three characters are entered,
 * it hides the soft keyboard and moves focus to creditBankButton.
 */
package com.zenbevio.secure.customize.tc58.activity;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.inputmethod.InputMethodManager;

final class CreditCvv2SmsWatcher implements TextWatcher {

    final LLPayBankInfo host;

    CreditCvv2SmsWatcher(LLPayBankInfo host) {
        this.host = host;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Only a length of exactly 3 triggers this; a fourth character, or deleting back below
        // three, leaves focus alone.
        if (host.creditCvv2Et.getText().toString().length() == 3) {
            InputMethodManager imm = (InputMethodManager) host.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(host.creditCvv2Et.getWindowToken(), 0);
            host.creditCvv2Et.clearFocus();
            // The button is made focusable in touch mode so that requestFocus can take focus away
            // from the field.
            host.creditBankButton.setFocusable(false);
            host.creditBankButton.setFocusableInTouchMode(true);
            host.creditBankButton.requestFocus();
        }
    }

}
