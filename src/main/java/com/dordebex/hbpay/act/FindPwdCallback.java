/*
 * Handles the reply to the find-password SMS code request. A success reply disables the get-code
 * button through handler message 100. It also starts a one-second countdown on the activity's
 * shared timer and timerTask, which FindPwdHandler later cancels and clears. Other replies and
 * transport errors show a confirm dialog whose runnable re-enables the button.
 */
package com.dordebex.hbpay.act;

import android.os.Message;

import com.dordebex.hbpay.bean.JSONResponse;
import com.dordebex.hbpay.core.TextCallback;
import com.dordebex.hbpay.core.DialogUtil;
import com.dordebex.hbpay.util.JsonResponseParser;

import java.util.Timer;

final class FindPwdCallback
  implements TextCallback
{
  final FindPwdActivity activity;

  FindPwdCallback(FindPwdActivity paramFindPwdActivity)
  {
    this.activity = paramFindPwdActivity;
  }

  public final void onSuccess(String paramString)
  {
    String str1 = "json:" + paramString;
    JSONResponse localJSONResponse = JsonResponseParser.parseJson(paramString);
    DialogUtil.dismissLoading();

    // A reply that cannot be parsed, or that reports the login state, goes to the activity's
    // expired-login path, and nothing else runs.
    if ((localJSONResponse == null) || (localJSONResponse.isLogin()))
    {
      activity.onLoginExpired();
      return;
    }

    if (localJSONResponse.isSuccess())
    {
      Message localMessage = new Message();
      localMessage.what = 100;
      this.activity.handler.sendMessage(localMessage);
      if (this.activity.timer == null)
        this.activity.timer = new Timer(true);

      if (this.activity.timerTask == null)
        this.activity.timerTask = new FindPwdCountdownTask(this);
      
      if ((this.activity.timer != null) && (this.activity.timerTask != null)) {
        this.activity.timer.schedule(this.activity.timerTask, 1000L, 1000L);
      }

      DialogUtil.showToast("短信已发送到您手机，请注意查收!");
    }else{
      DialogUtil.showConfirm(localJSONResponse.getRespInfo(), new EnableFindPwdButtonRunnable(this));
    }
  }

  public final void onError(String paramString)
  {
    DialogUtil.showConfirm(paramString, new EnableFindPwdButtonAfterErrorRunnable(this));
  }
}
