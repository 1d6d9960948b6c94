/*
 * Applies countdown ticks to the QcoinConfirmActivity SMS row. For arg2 0 it disables smsLayout,
 * hides smsHint and shows the four hidden labels with arg1 in hiddenLabel2, and at arg1 1 it
 * re-enables the row. It uses the no-argument Handler constructor, so it must be created on a
 * thread with a Looper and handles messages there.
 */
package com.dordebex.hbpay.act;

import android.os.Handler;
import android.os.Message;
import android.view.View;

final class QcoinCountdownHandler extends Handler {
    
    final QcoinConfirmActivity activity;
    
    QcoinCountdownHandler(QcoinConfirmActivity activity) {
        this.activity = activity;
    }

    @Override 
    public final void handleMessage(Message msg) { 
        switch (msg.arg2) {
        case 0:
            activity.smsLayout.setEnabled(false);
            activity.smsHint.setVisibility(View.GONE);
            activity.hiddenLabel1.setVisibility(View.VISIBLE);
            activity.hiddenLabel3.setVisibility(View.VISIBLE);
            activity.hiddenLabel4.setVisibility(View.VISIBLE);
            activity.hiddenLabel2.setVisibility(View.VISIBLE);
            activity.hiddenLabel2.setText(new Integer(msg.arg1).toString());

            // The last tick, arg1 1, undoes the block above within the same call, so the label
            // holding 1 ends up hidden and the hint shows again.
            if (msg.arg1 == 1) {
                activity.smsLayout.setEnabled(true);
                activity.smsHint.setVisibility(View.VISIBLE);
                activity.smsHint.setText("\u70b9\u51fb\u83b7\u53d6\u77ed\u4fe1\u9a8c\u8bc1\u7801");
                activity.hiddenLabel1.setVisibility(View.GONE);
                activity.hiddenLabel3.setVisibility(View.GONE);
                activity.hiddenLabel4.setVisibility(View.GONE);
                activity.hiddenLabel2.setVisibility(View.GONE);
            }
            break;

        default:
            break;
        }
        super.handleMessage(msg); 
    } 
}
