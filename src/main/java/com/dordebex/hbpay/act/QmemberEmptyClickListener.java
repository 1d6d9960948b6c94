package com.dordebex.hbpay.act;

import android.content.DialogInterface;

/**
 * Cancel listener of the member type dialog that does nothing. Cancelling leaves the type unchanged.
 */
final class QmemberEmptyClickListener implements DialogInterface.OnCancelListener {

    final QmemberActivity activity;

    QmemberEmptyClickListener(QmemberActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
    }
}
