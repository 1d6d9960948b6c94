/*
 * Counts the registration SMS cooldown down on the Timer's thread. Each run lowers
 * RegisterActivity's countdownSeconds by one and sends the new value to the activity's handler as
 * the message code.
 */
package com.dordebex.hbpay.act;

import android.os.Message;

import java.util.TimerTask;

final class RegisterCountdownTask extends TimerTask
{
  final RegisterSmsCallback callback;

  RegisterCountdownTask(RegisterSmsCallback paramRegisterSmsCallback)
  {
    this.callback = paramRegisterSmsCallback;
  }

  public final void run()
  {
    this.callback.activity.countdownSeconds--;
    Message localMessage = new Message();
    localMessage.what = this.callback.activity.countdownSeconds;
    this.callback.activity.handler.sendMessage(localMessage);
  }
}
