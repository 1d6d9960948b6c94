package com.dordebex.hbpay.act;

import android.os.Handler;
import android.os.Message;

/**
 * Shows the seconds left on the SMS code button; at 0 it stops the timer and restores the button.
 */
final class MessageHandler extends Handler {

	final RechargeQhymonthActivity activity;

	MessageHandler(RechargeQhymonthActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what > 0) {
			activity.smsCodeButton.setText("还剩" + msg.what + "s");
		} else {
			activity.timer.cancel();
			activity.SMSsecond = 60;
			activity.smsCodeButton.setEnabled(true);
			activity.smsCodeButton.setText("获取验证码");
		}
	}
}
