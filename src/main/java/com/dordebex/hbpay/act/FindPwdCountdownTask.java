/*
 * Counts the find-password cooldown down on the Timer's thread. Each run lowers the activity's
 * countdownSeconds by one and posts the new value as the message code to its handler, which
 * updates the button.
 */
package com.dordebex.hbpay.act;

import android.os.Message;

import java.util.TimerTask;

final class FindPwdCountdownTask extends TimerTask
{
  final FindPwdCallback callback;

  FindPwdCountdownTask(FindPwdCallback paramFindPwdCallback)
  {
    this.callback = paramFindPwdCallback;
  }

  public final void run()
  {
    this.callback.activity.countdownSeconds--;
    Message localMessage = new Message();
    localMessage.what = this.callback.activity.countdownSeconds;
   this.callback.activity.handler.sendMessage(localMessage);
  }
}
