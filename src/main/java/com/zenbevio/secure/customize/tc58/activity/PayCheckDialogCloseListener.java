/*
 * Closes both the dialog shown by LLPayCheckPatternLock and the activity itself, applying the
 * slide-close animations. The dialog is dismissed first so it is not left attached to a finished
 * activity.
 */
package com.zenbevio.secure.customize.tc58.activity;

import android.app.Dialog;
import android.view.View;

final class PayCheckDialogCloseListener implements View.OnClickListener {

    final LLPayCheckPatternLock host;
    private final Dialog dialog;

    PayCheckDialogCloseListener(LLPayCheckPatternLock host, Dialog dialog) {
        this.host = host;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        host.finish();
        host.overridePendingTransition(host.getResources().getIdentifier("ll_slide_close_enter", "anim", host.getPackageName()),
                host.getResources().getIdentifier("ll_slide_close_exit", "anim", host.getPackageName()));
    }
}
