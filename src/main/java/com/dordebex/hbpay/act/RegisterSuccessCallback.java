/*
 * Completes a successful registration. The trimmed phone number is stored as loginName, any stored
 * password is removed, a result screen opens with a congratulations title, and RegisterActivity
 * closes. Errors show fixed texts for codes -992 and -991, and the server text otherwise.
 */
package com.dordebex.hbpay.act;

import android.content.Intent;

import com.dordebex.hbpay.ResponseCallback;
import com.dordebex.hbpay.util.PrefsUtil;
import com.dordebex.hbpay.vo.ResponseErrorVo;

final class RegisterSuccessCallback
  implements ResponseCallback
{
  final RegisterActivity activity;

  RegisterSuccessCallback(RegisterActivity paramRegisterActivity)
  {
    this.activity = paramRegisterActivity;
  }

  public final void onError(ResponseErrorVo paramResponseErrorVo)
  {
    if (paramResponseErrorVo.getRespCode() == -992)
      this.activity.showMessage("error", "通信出现异常，请联系客服！");
    else if (paramResponseErrorVo.getRespCode() == -991)
      this.activity.showMessage("error", "您使用的客户端版本过低，请升级后再使用！");
    else
      this.activity.showMessage("error", paramResponseErrorVo.getRespInfo());
  }

  public final void onSuccess(Object paramObject)
  {
    Intent localIntent = new Intent(this.activity, ReturnResultActivity.class);
    String str = this.activity.phoneInput.getText().toString().trim();
    localIntent.putExtra("ReturnType", "恭喜您");
    localIntent.putExtra("respInfo", "注册成功");

    PrefsUtil.putPref(this.activity, "loginName", str);
    PrefsUtil.removePref(this.activity, "password");
    this.activity.startActivity(localIntent);
    // finish() follows startActivity, so the register screen leaves the back stack and Back from
    // the result screen does not return to it.
    this.activity.finish();
  }
}
