/*
 * Background Runnable that posts one message per second to QmemberConfirmActivity.handler, with
 * arg2 0 and arg1 counting 60 down to 1, and ends after the sixtieth message.
 */
package com.dordebex.hbpay.act;

import android.os.Message;

final class QmemberCountdownTask implements Runnable {

    final QmemberConfirmActivity activity;

    private QmemberCountdownTask(QmemberConfirmActivity activity) {
        this.activity = activity;
    }

    /**
     * The byte argument is ignored; this package-visible form forwards to the private constructor.
     */
    QmemberCountdownTask(QmemberConfirmActivity activity, byte b) {
        this(activity);
    }

    @Override
    public final void run() {
        int i = 60;
        while (true) {
            try {
                Thread.sleep(1000);
                Message msg = new Message();
                msg.arg2 = 0; // Count Down 0
                msg.arg1 = i; // How much time
                activity.handler.sendMessage(msg);
            } catch (InterruptedException e) {
                e.printStackTrace();
                // retry the same second
                continue;
            }
            if (i == 1) {
                return;
            }
            i--;
        }
    }
}
