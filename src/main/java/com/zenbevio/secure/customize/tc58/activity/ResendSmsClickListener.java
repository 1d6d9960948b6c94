package com.zenbevio.secure.customize.tc58.activity;

import android.view.View;

/**
 * Retry-button listener; a click goes straight to the owner's pay confirmation.
 */
final class ResendSmsClickListener implements View.OnClickListener {

    ResendSmsClickListener(LLPayAuthSMS authsms) {
        this.owner = authsms;
    }

    private final LLPayAuthSMS owner;

    @Override
    public final void onClick(View v) {
        owner.confirmPay();
    }
}
