/*
 * Drives RechargeVcoinsActivity's get-code button from countdown messages. Message 100 disables
 * the button, and any other positive value is shown as its text. Zero or less re-enables the
 * button, resets countdown to 60, and cancels and clears the timer and task so the next SMS
 * request creates fresh ones.
 */
package com.dordebex.hbpay.act;

import android.os.Handler;
import android.os.Message;

final class VcoinsCountdownHandler extends Handler {

    VcoinsCountdownHandler(RechargeVcoinsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message message) {
        if(message.what <= 0) {
            activity.getCodeButton.setEnabled(true);
            activity.getCodeButton.setText("获取验证码");
            activity.countdown = 60;
            activity.timer.cancel();
            activity.timer = null;
            activity.timerTask.cancel();
            activity.timerTask = null;
        } else
        if(message.what == 100)
            activity.getCodeButton.setEnabled(false);
        else
            activity.getCodeButton.setText((new StringBuilder()).append(message.what).toString());
        super.handleMessage(message);
    }
    final RechargeVcoinsActivity activity;
}
