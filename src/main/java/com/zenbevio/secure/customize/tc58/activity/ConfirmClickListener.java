/*
 * Forwards a confirm click to LLPaySetPatternAuthSMS.submitSmsCode, which is the same submit path
 * the SMS intercept dialog uses.
 */
package com.zenbevio.secure.customize.tc58.activity;

import android.view.View;

final class ConfirmClickListener implements View.OnClickListener {

    final LLPaySetPatternAuthSMS host;

    ConfirmClickListener(LLPaySetPatternAuthSMS host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        host.submitSmsCode();
    }
}
