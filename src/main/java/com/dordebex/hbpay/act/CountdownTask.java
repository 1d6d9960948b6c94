/*
 * Background Runnable that posts one message per second to QcoinConfirmActivity.handler, with arg2
 * 0 and arg1 counting 60, 59 down to 1, then ends, so sixty messages are sent over about sixty
 * seconds.
 */
package com.dordebex.hbpay.act;

import android.os.Message;

//读秒线程
final class CountdownTask implements Runnable {

    final QcoinConfirmActivity activity;

    private CountdownTask(QcoinConfirmActivity activity) {
        this.activity = activity;
    }

    /**
     * The byte argument is ignored; this package-visible form just forwards to the private
     * constructor.
     */
    CountdownTask(QcoinConfirmActivity activity, byte b) {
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
