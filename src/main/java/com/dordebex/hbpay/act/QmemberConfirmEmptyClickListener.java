/*
 * Click listener holding a QmemberConfirmActivity whose onClick has an empty body, so clicks
 * through it change nothing.
 */
package com.dordebex.hbpay.act;

import android.view.View;

final class QmemberConfirmEmptyClickListener implements View.OnClickListener {

    final QmemberConfirmActivity activity;

    QmemberConfirmEmptyClickListener(QmemberConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
    }
}
