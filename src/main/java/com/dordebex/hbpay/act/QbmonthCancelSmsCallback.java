package com.dordebex.hbpay.act;

import com.dordebex.hbpay.bean.JSONResponse;
import com.dordebex.hbpay.core.DialogUtil;
import com.dordebex.hbpay.core.TextCallback;
import com.dordebex.hbpay.util.JsonResponseParser;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Handles the reply to the monthly cancel SMS code request: on success the button counts down from 60 s,
 * otherwise it is enabled again.
 */
final class QbmonthCancelSmsCallback implements TextCallback {

	final RechargeQbmonthActivity activity;

	QbmonthCancelSmsCallback(RechargeQbmonthActivity activity) {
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
			// 每秒倒数一次，数到0时由cancelCountdownHandler恢复按钮
			activity.cancelCountdownHandler.sendEmptyMessage(activity.cancelCountdownSeconds);
			activity.cancelCountdownTimer = new Timer(true);
			activity.cancelCountdownTask = new TimerTask() {
				@Override
				public void run() {
					activity.cancelCountdownHandler.sendEmptyMessage(--activity.cancelCountdownSeconds);
				}
			};
			activity.cancelCountdownTimer.schedule(activity.cancelCountdownTask, 1000L, 1000L);
			DialogUtil.showToast("短信已发送到您手机，请注意查收!");
		} else {
			activity.cancelSmsCodeButton.setEnabled(true);
			DialogUtil.showToast(jsonResponse.getRespInfo());
		}
	}

	@Override
	public void onError(String errorMessage) {
		activity.cancelSmsCodeButton.setEnabled(true);
		DialogUtil.showError(errorMessage);
	}
}
