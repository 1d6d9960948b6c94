package com.dordebex.hbpay.act;

import android.os.Handler;
import android.os.Message;

/**
 * Shows the seconds left on the cancel SMS code button; at 0 it stops the timer and restores the button.
 */
final class QbmonthCancelCountdownHandler extends Handler {

	final RechargeQbmonthActivity activity;

	QbmonthCancelCountdownHandler(RechargeQbmonthActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what > 0) {
			activity.cancelSmsCodeButton.setText("还剩" + msg.what + "s");
		} else {
			activity.cancelCountdownTimer.cancel();
			activity.cancelCountdownSeconds = 60;
			activity.cancelSmsCodeButton.setEnabled(true);
			activity.cancelSmsCodeButton.setText("获取验证码");
		}
	}
}
