/*
 * On a dialog click from LLPayCheckPatternLock, opens LLAuthCardID with turn_prepage=FIND_PATTERN
 * and the host's firstBindCard under PAY_CARD_REQ, then dismisses the dialog and finishes the
 * host.
 */
package com.zenbevio.secure.customize.tc58.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

final class PayCheckDialogAuthCardListener implements View.OnClickListener {

    final LLPayCheckPatternLock host;
    private final Dialog dialog;

    PayCheckDialogAuthCardListener(LLPayCheckPatternLock host, Dialog dialog) {
        this.host = host;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(host, LLAuthCardID.class);
        intent.putExtra("turn_prepage", "FIND_PATTERN");
        intent.putExtra("PAY_CARD_REQ", host.firstBindCard);
        host.startActivity(intent);
        // The dialog is dismissed before finish() so that it does not outlive its activity.
        dialog.dismiss();
        host.finish();
    }
}
