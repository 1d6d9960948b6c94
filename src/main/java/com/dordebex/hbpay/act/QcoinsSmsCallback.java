package com.dordebex.hbpay.act;

import com.dordebex.hbpay.bean.JSONResponse;
import com.dordebex.hbpay.core.DialogUtil;
import com.dordebex.hbpay.core.TextCallback;
import com.dordebex.hbpay.util.JsonResponseParser;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Handles the reply to the Q coin SMS code request: on success the button counts down from 60 s,
 * otherwise it is enabled again.
 */
final class QcoinsSmsCallback implements TextCallback {

	final RechargeQcoinsActivity activity;

	QcoinsSmsCallback(RechargeQcoinsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(String response) {
		JSONResponse jsonResponse = JsonResponseParser.parseJson(response);
		DialogUtil.dismissLoading();
		if (jsonResponse.isLogin()) {
			activity.goLogin();
			return;
		}
		if (jsonResponse.isSuccess()) {
			// 每秒倒数一次，数到0时由countdownHandler恢复按钮
			activity.countdownHandler.sendEmptyMessage(activity.countdownSeconds);
			activity.countdownTimer = new Timer(true);
			activity.countdownTask = new TimerTask() {
				@Override
				public void run() {
					activity.countdownHandler.sendEmptyMessage(--activity.countdownSeconds);
				}
			};
			activity.countdownTimer.schedule(activity.countdownTask, 1000L, 1000L);
			DialogUtil.showToast("短信已发送到您手机，请注意查收!");
		} else {
			activity.smsCodeButton.setEnabled(true);
			DialogUtil.showToast(jsonResponse.getRespInfo());
		}
	}

	@Override
	public void onError(String errorMessage) {
		activity.smsCodeButton.setEnabled(true);
		DialogUtil.showError(errorMessage);
	}
}
