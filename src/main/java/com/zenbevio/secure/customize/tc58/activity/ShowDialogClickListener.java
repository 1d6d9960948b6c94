package com.zenbevio.secure.customize.tc58.activity;

import android.view.View;

/**
 * Builds a fresh exit dialog on each click and shows it.
 */
final class ShowDialogClickListener implements View.OnClickListener {

    ShowDialogClickListener(LLPayAuthSMS authsms) {
        this.owner = authsms;
    }

    private final LLPayAuthSMS owner;

    @Override
    public final void onClick(View v) {
        owner.createExitDialog(owner, owner.inflater).show();
    }

}
