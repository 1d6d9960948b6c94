package com.zenbevio.secure.customize.tc58.activity;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.view.View;

final class SmsCountDownTimer extends CountDownTimer {

    public SmsCountDownTimer(LLPayAuthSMS authsms) {
        // Counts 61 seconds rather than 60 because onTick subtracts one, so the first tick shows
        // about 59 and the last about 0.
        super(61 * 1000, 1000);// 参数依次为总时长和计时的时间间隔
        this.owner = authsms;
    }

    private final LLPayAuthSMS owner;

    @Override
    public final void onFinish() {
        owner.smsTip.setVisibility(View.INVISIBLE);
        owner.smsTip1.setVisibility(View.GONE);
        owner.smsTip2.setVisibility(View.GONE);
        owner.secondsText.setVisibility(View.GONE);
        owner.smsTip3.setText(owner.getResources().getString(owner.getStringId("ll_resend_sms_code_txt")));
        owner.smsTip3.setTextColor(Color.parseColor("#FFFFFF"));
        owner.resendSmsLayout.setBackgroundColor(Color.parseColor("#54bcde"));
        owner.resendSmsLayout.setEnabled(true);
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // Example: 45000 ms remaining gives 45 - 1 = 44 seconds shown.
        long seconds = millisUntilFinished / 1000 - 1;
        String title = String.format(owner.getResources().getString(owner.getStringId("ll_resend_sms_title")),
                seconds);
        owner.secondsText.setText(title);
    }
}
