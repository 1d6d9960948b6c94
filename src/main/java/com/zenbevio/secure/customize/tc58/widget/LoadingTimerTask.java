/*
 * Timer task that sends a message with what == 1 to the given handler each time it runs. The
 * update therefore happens on the handler's own thread, not on the timer thread. The dialog
 * argument is not kept.
 */
package com.zenbevio.secure.customize.tc58.widget;

import android.os.Handler;
import android.os.Message;

import java.util.TimerTask;

final class LoadingTimerTask extends TimerTask {
    private final Handler handler;

    LoadingTimerTask(LLLoadingProgressDialog dialog, Handler handler) {
        this.handler = handler;
    }

    public final void run() {
        Message message = new Message();
        message.what = 1;
        this.handler.sendMessage(message);
    }
}
