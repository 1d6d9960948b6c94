/*
 * Cancel-button listener for the member pay failure dialog; it keeps its QmemberPayCallback, and
 * its onClick does nothing.
 */
package com.dordebex.hbpay.act;

import android.view.View;

final class QmemberCancelListener implements View.OnClickListener {

    final QmemberPayCallback owner;

    QmemberCancelListener(QmemberPayCallback obj) {
        owner = obj;
    }

    @Override
    public final void onClick(View v) {
    }
}
