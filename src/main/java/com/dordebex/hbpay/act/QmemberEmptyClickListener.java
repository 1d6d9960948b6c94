package com.dordebex.hbpay.act;

import android.view.View;

/**
 * Click listener that does nothing. Clicks on the view have no effect.
 */
final class QmemberEmptyClickListener implements View.OnClickListener {

    final QmemberActivity activity;

    QmemberEmptyClickListener(QmemberActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
    }
}
