/*
 * Cancel-button listener for the pay failure dialog; it keeps its QcoinPayCallback, and its
 * onClick does nothing.
 */
package com.dordebex.hbpay.act;

import android.view.View;

final class QcoinPayCancelListener implements View.OnClickListener {

    final QcoinPayCallback owner;

    QcoinPayCancelListener(QcoinPayCallback obj) {
        owner = obj;
    }

    @Override
    public final void onClick(View v) {
    }
}
