/*
 * Applies countdown ticks to the QmemberConfirmActivity SMS row. For arg2 0 it disables
 * sendSmsLayout, hides smsCodeHint and shows the four smsHint labels with arg1 in smsHint2, and at
 * arg1 1 it re-enables the row. It is built with the no-argument Handler constructor, so it needs
 * a Looper on the creating thread and handles messages there.
 */
package com.dordebex.hbpay.act;

import android.os.Handler;
import android.os.Message;
import android.view.View;

final class QmemberCountdownHandler extends Handler {

    final QmemberConfirmActivity activity;

    QmemberCountdownHandler(QmemberConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.arg2) {
        case 0:
            activity.sendSmsLayout.setEnabled(false);
            activity.smsCodeHint.setVisibility(View.GONE);
            activity.smsHint1.setVisibility(View.VISIBLE);
            activity.smsHint3.setVisibility(View.VISIBLE);
            activity.smsHint4.setVisibility(View.VISIBLE);
            activity.smsHint2.setVisibility(View.VISIBLE);
            activity.smsHint2.setText(new Integer(msg.arg1).toString());
            // The final tick reverses the block above in the same call, leaving the hint shown and
            // the labels gone.
            if (msg.arg1 == 1) {
                activity.sendSmsLayout.setEnabled(true);
                activity.smsCodeHint.setVisibility(View.VISIBLE);
                activity.smsCodeHint.setText("\u70b9\u51fb\u83b7\u53d6\u77ed\u4fe1\u9a8c\u8bc1\u7801");
                activity.smsHint1.setVisibility(View.GONE);
                activity.smsHint3.setVisibility(View.GONE);
                activity.smsHint4.setVisibility(View.GONE);
                activity.smsHint2.setVisibility(View.GONE);
            }
            break;
        default:
            break;
        }
        super.handleMessage(msg);
    }
}
