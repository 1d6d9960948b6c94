/*
 * Confirm-button listener for the pay failure dialog; it calls QcoinConfirmActivity.openDetail on
 * the activity reached through its owning QcoinPayCallback.
 */
package com.dordebex.hbpay.act;

import android.view.View;

final class QcoinPayRetryListener implements View.OnClickListener {

    final QcoinPayCallback owner;

    QcoinPayRetryListener(QcoinPayCallback obj) {
        owner = obj;
    }

    @Override
    public final void onClick(View v) {
        QcoinConfirmActivity.openDetail(owner.activity);
    }
}
