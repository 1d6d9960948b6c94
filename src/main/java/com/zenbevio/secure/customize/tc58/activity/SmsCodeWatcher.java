package com.zenbevio.secure.customize.tc58.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Watches the SMS code field and hides the custom keyboard once the code is complete.
 */
final class SmsCodeWatcher implements TextWatcher {

    SmsCodeWatcher(LLPayAuthSMS authsms) {
        this.owner = authsms;
    }

	private final LLPayAuthSMS owner;

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        int length = owner.smsCodeEdit.getText().toString().length();
        // Reads the field itself rather than s, so the check counts exactly six characters.
        if (length == 6) // 输入完毕，隐藏输入法
            owner.smsCodeEdit.hideCustomSoftInput();
    }
}
