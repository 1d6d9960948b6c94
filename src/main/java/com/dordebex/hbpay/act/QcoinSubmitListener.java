/*
 * Click listener that passes its QcoinConfirmActivity to the static
 * QcoinConfirmActivity.submitCharge on every click.
 */
package com.dordebex.hbpay.act;

import android.view.View;

final class QcoinSubmitListener implements View.OnClickListener {

    final QcoinConfirmActivity activity;

    QcoinSubmitListener(QcoinConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        QcoinConfirmActivity.submitCharge(activity);
    }
}
