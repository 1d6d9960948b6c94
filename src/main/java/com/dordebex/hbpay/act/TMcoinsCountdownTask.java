/*
 * Each tick decrements RechargeTMcoinsActivity.countdown and sends the new value as the message
 * code. The handler stops the timer once that value reaches zero.
 */
package com.dordebex.hbpay.act;

import android.os.Message;

import java.util.TimerTask;

final class TMcoinsCountdownTask extends TimerTask {

    TMcoinsCountdownTask(TMcoinsSmsCallback callback) {
        super();
        this.callback = callback;
    }

    @Override
    public final void run() {
        RechargeTMcoinsActivity rechargetmcoinsactivity = callback.activity;
        rechargetmcoinsactivity.countdown--;
        Message message = new Message();
        message.what = callback.activity.countdown;
        callback.activity.handler.sendMessage(message);
    }
    final TMcoinsSmsCallback callback;
}
