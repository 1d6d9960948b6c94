/*
 * Click listener that closes the dialog it was built with. The stored owner activity is kept in a
 * field but not read by this handler.
 */
package com.zenbevio.secure.customize.tc58.activity;

import android.app.Dialog;
import android.view.View;

final class DialogDismissListener implements View.OnClickListener {

    final LLPayBankList owner;

    private final Dialog dialog;

    DialogDismissListener(LLPayBankList owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        this.dialog.dismiss();
    }
}
