/*
 * Click listener that calls submitPayment on its QmemberConfirmActivity for every click.
 */
package com.dordebex.hbpay.act;

import android.view.View;

final class QmemberSubmitListener implements View.OnClickListener {

    final QmemberConfirmActivity activity;

    QmemberSubmitListener(QmemberConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.submitPayment();
    }
}
