/*
 * Turns FindPwdActivity messages into get-code button states on the handler's thread. A code of 0
 * or below ends the countdown, 100 disables the button, and any other value is shown as the
 * seconds left.
 */
package com.dordebex.hbpay.act;

import android.os.Handler;
import android.os.Message;

final class FindPwdHandler extends Handler
{
  final FindPwdActivity activity;

  FindPwdHandler(FindPwdActivity paramFindPwdActivity)
  {
    this.activity = paramFindPwdActivity;
  }

  public final void handleMessage(Message paramMessage)
  {
    if (paramMessage.what <= 0)
    {
      this.activity.getCodeButton.setEnabled(true);
      this.activity.getCodeButton.setText("获取短信验证码");
      this.activity.countdownSeconds = 60;
      // Timer and task are both cancelled and set to null, so FindPwdCallback builds fresh ones
      // for the next request.
      this.activity.timer.cancel();
      this.activity.timer = null;
      this.activity.timerTask.cancel();
      this.activity.timerTask = null;
    }
    else if (paramMessage.what == 100)
    {
      this.activity.getCodeButton.setEnabled(false);
    }
    else
    {
      this.activity.getCodeButton.setText(new StringBuilder(String.valueOf(paramMessage.what)).toString());
    }
    super.handleMessage(paramMessage);
  }
}
