/*
 * On confirming the intercepted-SMS dialog, closes it, copies the SmsResult message into
 * smsCodeEdit and submits through submitSmsCode, the same call the confirm button makes.
 */
package com.zenbevio.secure.customize.tc58.activity;

import android.app.Dialog;
import android.view.View;

import com.zenbevio.secure.customize.tc58.d.SmsResult;

//点击确认后填入短信验证码并提交

final class SmsInterceptClickListener implements View.OnClickListener {

    final LLPaySetPatternAuthSMS host;
    private final Dialog dialog;
    private final SmsResult info;

    SmsInterceptClickListener(LLPaySetPatternAuthSMS host, Dialog dialog, SmsResult info) {
        this.host = host;
        this.dialog = dialog;
        this.info = info;
    }

    @Override
    public void onClick(View arg0) {
        dialog.dismiss();
        // The whole message is placed in the field unchanged; nothing here extracts digits from
        // it.
        host.smsCodeEdit.setText(info.message);
        host.submitSmsCode();
    }
}
