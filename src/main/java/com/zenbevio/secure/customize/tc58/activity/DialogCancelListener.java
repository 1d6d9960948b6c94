package com.zenbevio.secure.customize.tc58.activity;

import android.content.DialogInterface;

final class DialogCancelListener implements DialogInterface.OnCancelListener {

    final LLPaySetPatternAuthSMS host;

    DialogCancelListener(LLPaySetPatternAuthSMS host) {
        this.host = host;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Cancelling the dialog, by back key or outside touch, still resets dialogShowing.
        LLPaySetPatternAuthSMS.resetDialogShowing(host);
    }
}
