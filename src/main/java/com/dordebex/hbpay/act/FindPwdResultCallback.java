/*
 * Handles the server reply to the first step of password recovery for one phone number. On success
 * it opens FindPwdNextActivity with that number and closes this screen; a failed reply shows the
 * server's message, and an unparseable or login-type reply shows a fixed error.
 */
package com.dordebex.hbpay.act;

import android.content.Intent;

import com.dordebex.hbpay.bean.JSONResponse;
import com.dordebex.hbpay.core.DialogUtil;
import com.dordebex.hbpay.core.TextCallback;
import com.dordebex.hbpay.util.JsonResponseParser;

final class FindPwdResultCallback implements TextCallback {
	final FindPwdActivity activity;
	private final String phoneNumber;

	FindPwdResultCallback(FindPwdActivity act, String aphoneNumber) {
		activity = act;
		phoneNumber = aphoneNumber;
	}

	@Override
	public final void onSuccess(String result) {

		JSONResponse resp = JsonResponseParser.parseJson(result);
		// Null or login-type replies skip the dismiss here and go straight to the fixed error.
		if ((resp != null) && (!resp.isLogin())) {

			DialogUtil.dismissLoading();
			if (resp.isSuccess()) {
				Intent intent = new Intent(activity, FindPwdNextActivity.class);
				// The next step reads the number back under the "PhoneNumber" extra.
				intent.putExtra("PhoneNumber", phoneNumber);

				DialogUtil.dismissLoading();
				activity.startActivity(intent);
				// Finishing keeps back navigation from returning to the first step.
				activity.finish();
			} else {
				DialogUtil.showError(resp.getRespInfo());
			}
		} else {
			DialogUtil.showError("通信出现异常，请联系客服！");
		}
	}

	@Override
	public final void onError(String message) {
		DialogUtil.showError(message);
	}
}
