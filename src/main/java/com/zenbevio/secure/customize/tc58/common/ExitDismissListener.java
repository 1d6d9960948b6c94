/*
 * Click listener for the exit dialog's cancel button. It only dismisses the dialog, so the payment
 * and the activity keep running.
 */
package com.zenbevio.secure.customize.tc58.common;

import android.app.Dialog;
import android.view.View;

final class ExitDismissListener implements android.view.View.OnClickListener {
    ExitDismissListener(BaseActivity baseActivity, Dialog dialog) {
        activity = baseActivity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }

    final BaseActivity activity;
    private final Dialog dialog;
}
