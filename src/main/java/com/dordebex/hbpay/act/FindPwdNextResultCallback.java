/*
 * Handles the server reply to the second step of password recovery. A success reply saves the
 * phone number as the login name, drops any stored password and moves to ReturnResultActivity. A
 * failure reply shows its message, and a missing or login-type reply goes to the activity's
 * invalid response handling.
 */
package com.dordebex.hbpay.act;

import android.content.Intent;

import com.dordebex.hbpay.bean.JSONResponse;
import com.dordebex.hbpay.core.DialogUtil;
import com.dordebex.hbpay.core.TextCallback;
import com.dordebex.hbpay.util.JsonResponseParser;
import com.dordebex.hbpay.util.PrefsUtil;

final class FindPwdNextResultCallback implements TextCallback {
	final FindPwdNextActivity activity;

	FindPwdNextResultCallback(FindPwdNextActivity actvity) {
		activity = actvity;
	}

	@Override
	public final void onSuccess(String result) {

		JSONResponse resp = JsonResponseParser.parseJson(result);

		DialogUtil.dismissLoading();
		// A null parse result or a reply flagged as login is treated as invalid and passed to
		// handleInvalidResponse.
		if ((resp != null) && (!resp.isLogin())) {

			if (!resp.isSuccess()) {
				DialogUtil.showToast(resp.getRespInfo());
			} else {
				Intent intent = new Intent(activity, ReturnResultActivity.class);
				intent.putExtra("ReturnType", "找回登录密码");
				intent.putExtra("respInfo", "操作成功");
				// phoneNumber must already be set on the activity.
				PrefsUtil.putPref(activity, "loginName", activity.phoneNumber);
				PrefsUtil.removePref(activity, "password");

				DialogUtil.dismissLoading();
				activity.startActivity(intent);
				// Finishing removes the recovery form from the back stack.
				activity.finish();
			}
		} else {
			activity.handleInvalidResponse();
		}
	}

	@Override
	public final void onError(String message) {
		// Transport errors only show the message; the loading dialog is left to DialogUtil.
		DialogUtil.showError(message);
	}
}
