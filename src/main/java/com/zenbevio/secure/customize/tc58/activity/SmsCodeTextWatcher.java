/*
 * Hides the custom soft input on smsCodeEdit once its text reaches exactly six characters. Any
 * other length, including one past six, leaves the keyboard as it is.
 */
package com.zenbevio.secure.customize.tc58.activity;

import android.text.Editable;
import android.text.TextWatcher;

final class SmsCodeTextWatcher implements TextWatcher {

    final LLPaySetPatternAuthSMS host;

    SmsCodeTextWatcher(LLPaySetPatternAuthSMS host) {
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
        if (host.smsCodeEdit.getText().toString().length() == 6) {
            host.smsCodeEdit.hideCustomSoftInput();
        }
    }
}
