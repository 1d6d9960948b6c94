package com.zenbevio.secure.customize.tc58.activity;

import android.view.View;

import com.zenbevio.secure.customize.tc58.image.CommonUtils;

/**
 * Sends the SMS code request for the bound phone, passing the last four digits of the card number
 * with spaces stripped.
 */
final class SendSmsClickListener implements View.OnClickListener {

    SendSmsClickListener(LLPayAuthSMS authsms) {
        this.owner = authsms;
    }

	private final LLPayAuthSMS owner;

    @Override
    public final void onClick(View v) {
        owner.requestSmsCode(owner.bankCard.getBind_phone(), CommonUtils.getLastFour(owner.bankCard.getCard_no().replaceAll(" ", "")));
        owner.timer = new SmsCountDownTimer(owner);
        owner.startCountdown();
        owner.cancelCountdown();
    }
}
