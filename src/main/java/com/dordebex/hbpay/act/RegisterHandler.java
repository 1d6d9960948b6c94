/*
 * Turns RegisterActivity messages into get-code button states. A code of 0 or below resets the
 * button text, restores countdownSeconds to 60 and stops the timer; 100 disables the button; any
 * other code shows the seconds left.
 */
package com.dordebex.hbpay.act;

import android.os.Handler;
import android.os.Message;

final class RegisterHandler extends Handler
{
  final RegisterActivity activity;

  RegisterHandler(RegisterActivity paramRegisterActivity)
  {
    this.activity = paramRegisterActivity;
  }

  public final void handleMessage(Message paramMessage)
  {
    if (paramMessage.what <= 0)
    {
      this.activity.getCodeButton.setEnabled(true);
      this.activity.getCodeButton.setText("获取短信验证码");
      this.activity.countdownSeconds = 60;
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
      // After the reset to 60, the first tick posts 59, shown as "59", and the countdown ends when
      // a tick posts 0.
      this.activity.getCodeButton.setText(new StringBuilder(String.valueOf(paramMessage.what)).toString());
    }
    super.handleMessage(paramMessage);
  }
}
