/*
 * Counts down the resend wait on LLPaySetPatternAuthSMS, updating secondsText on each one-second
 * tick. When the 61-second total runs out, it hides the SMS tips and the countdown and turns
 * resendLayout back into an enabled resend button.
 */
package com.zenbevio.secure.customize.tc58.activity;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.view.View;

final class ResendTimer extends CountDownTimer {

    final LLPaySetPatternAuthSMS host;

    public ResendTimer(LLPaySetPatternAuthSMS host) {
        super(61000L, 1000L);
        this.host = host;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // One is subtracted after the whole-second division: 30500 ms left gives 30 - 1 = 29,
        // which is then formatted into ll_resend_sms_title.
        long second = (millisUntilFinished / 1000) - 1;
        String s = String.format(host.getResources().getString(host.getStringId("ll_resend_sms_title")), second);
        host.secondsText.setText(s);
    }

    @Override
    public void onFinish() {
        host.smsTip.setVisibility(View.INVISIBLE);
        host.smsTip01.setVisibility(View.GONE);
        host.smsTip02.setVisibility(View.GONE);
        host.secondsText.setVisibility(View.GONE);
        host.resendText.setText(host.getResources().getString(host.getStringId("ll_resend_sms_code_txt")));
        host.resendText.setTextColor(Color.parseColor("#FFFFFF"));
        host.resendLayout.setBackgroundColor(Color.parseColor("#54bcde"));
        host.resendLayout.setEnabled(true);
    }
}
