/*
 * Handles the reply to the registration SMS code request. Success disables the get-code button
 * through handler message 100 and starts a one-second countdown on the activity's shared timer,
 * which RegisterHandler stops at zero.
 */
package com.dordebex.hbpay.act;

import android.os.Message;

import com.dordebex.hbpay.ResponseCallback;
import com.dordebex.hbpay.vo.ResponseErrorVo;

import java.util.Timer;

final class RegisterSmsCallback
  implements ResponseCallback
{
  final RegisterActivity activity;

  RegisterSmsCallback(RegisterActivity paramRegisterActivity)
  {
    this.activity = paramRegisterActivity;
  }

  public final void onError(ResponseErrorVo paramResponseErrorVo)
  {
    // Codes -992 and -991 get fixed messages and leave the button as it is; only other codes
    // re-enable it.
    if (paramResponseErrorVo.getRespCode() == -992)
      this.activity.showMessage("error", "通信出现异常，请联系客服！");
    else if (paramResponseErrorVo.getRespCode() == -991)
      this.activity.showMessage("error", "您使用的客户端版本过低，请升级后再使用！");
    else {
      this.activity.showMessage("error", paramResponseErrorVo.getRespInfo());
      this.activity.getCodeButton.setEnabled(true);
    }
  }

  public final void onSuccess(Object paramObject)
  {
    Message localMessage = new Message();
    localMessage.what = 100;
    this.activity.handler.sendMessage(localMessage);
    if (this.activity.timer == null)
      this.activity.timer = new Timer(true);

    if (this.activity.timerTask == null)
      this.activity.timerTask = new RegisterCountdownTask(this);

    if ((this.activity.timer != null) && (this.activity.timerTask != null)) {
      this.activity.timer.schedule(this.activity.timerTask, 1000L, 1000L);
    }
    this.activity.showMessage("info", "短信已发送到您手机，请注意查收!");
  }
}
