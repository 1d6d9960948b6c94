/*
 * Confirm-button listener for the member pay failure dialog; it calls openServiceDetail on the
 * activity reached through its owning QmemberPayCallback.
 */
package com.dordebex.hbpay.act;

import android.view.View;

final class QmemberRetryListener implements View.OnClickListener {

    final QmemberPayCallback owner;

    QmemberRetryListener(QmemberPayCallback obj) {
        owner = obj;
    }

    @Override
    public final void onClick(View v) {
        owner.activity.openServiceDetail();
    }
}
