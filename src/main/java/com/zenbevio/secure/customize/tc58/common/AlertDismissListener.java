/*
 * Click listener that only dismisses the dialog it was built with. createAlertDialog attaches it
 * to the alert's single OK button.
 */
package com.zenbevio.secure.customize.tc58.common;

import android.app.Dialog;
import android.view.View;

final class AlertDismissListener implements android.view.View.OnClickListener {
    AlertDismissListener(BaseActivity baseActivity, Dialog dialog) {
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
