/*
 * Click listener holding a QcoinConfirmActivity whose onClick has an empty body, so a click
 * through it changes nothing.
 */
package com.dordebex.hbpay.act;

import android.view.View;

final class QcoinEmptyClickListener implements View.OnClickListener {

    final QcoinConfirmActivity activity;

    QcoinEmptyClickListener(QcoinConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
    }
}
