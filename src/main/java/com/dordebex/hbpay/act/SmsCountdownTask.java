/*
 * Counts down 60 ticks for RechargeFlowActivity's handler. Each tick sends what 0 with the seconds
 * left, except the tick that reaches zero, which sends what 1. That final tick also resets the
 * count to 60 and cancels the task.
 */
package com.dordebex.hbpay.act;

import android.os.Message;

import java.util.TimerTask;

final class SmsCountdownTask extends TimerTask {

    SmsCountdownTask(RechargeFlowSmsCallback activity) {
        this.activity =  activity;
        remainingSeconds = 60;
    }

    @Override
    public final void run() {
        remainingSeconds--;
        Message message = new Message();
        if(remainingSeconds == 0) {
            message.what = 1;
        } else {
            message.what = 0;
        }
        message.arg1 = remainingSeconds;
        activity.activity.handler.sendMessage(message);
        if(remainingSeconds == 0) {
            remainingSeconds = 60;
            cancel();
        }
    }
    int remainingSeconds;
    final RechargeFlowSmsCallback activity;
}
