/*
 * Click listener for the network-error dialog's confirm button. It starts the system wireless
 * settings screen through the standard settings action, then dismisses the dialog. Both the
 * activity and the payment stay open.
 */
package com.zenbevio.secure.customize.tc58.common;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

final class WirelessSettingsListener implements android.view.View.OnClickListener {

    WirelessSettingsListener(BaseActivity baseActivity,
            Context context, Dialog dialog) {
        activity = baseActivity;
        this.context = context;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        context.startActivity(new Intent(
                "android.settings.WIRELESS_SETTINGS"));
        dialog.dismiss();
    }

    final BaseActivity activity;
    private final Context context;
    private final Dialog dialog;
}
