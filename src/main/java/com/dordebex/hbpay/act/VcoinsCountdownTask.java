/*
 * Each tick decrements RechargeVcoinsActivity.countdown and sends the new value as the message
 * code. The handler stops the timer once that value reaches zero.
 */
package com.dordebex.hbpay.act;

import android.os.Message;

import java.util.TimerTask;

final class VcoinsCountdownTask extends TimerTask {

    VcoinsCountdownTask(VcoinsSmsCallback callback) {
        super();
        this.callback = callback;
    }

    @Override
    public final void run() {
        RechargeVcoinsActivity rechargevcoinsactivity = callback.activity;
        rechargevcoinsactivity.countdown--;
        Message message = new Message();
        message.what = callback.activity.countdown;
        callback.activity.handler.sendMessage(message);
    }
    final VcoinsSmsCallback callback;
}
