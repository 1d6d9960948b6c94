/*
 * Click listener for the network-error dialog's cancel button. It only dismisses that dialog and
 * ends neither the payment nor the activity.
 */
package com.zenbevio.secure.customize.tc58.common;

import android.app.Dialog;
import android.view.View;

final class NetErrorDismissListener implements android.view.View.OnClickListener {
    NetErrorDismissListener(BaseActivity baseActivity, Dialog dialog) {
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
