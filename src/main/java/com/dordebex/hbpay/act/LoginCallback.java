/*
 * Handles the login reply for LoginActivity. An error becomes an alert or a toast. On success it
 * stores the remember-password choice, the phone and the score, opens the screen named by
 * launchSource, and closes the login screen. It reads the activity's inputs and its
 * hasSavedPassword flag, which LoginPasswordWatcher and LoginRememberListener keep current, and it
 * writes the session fields into the shared application object.
 */
package com.dordebex.hbpay.act;

import android.content.Intent;
import android.widget.Toast;

import com.dordebex.hbpay.ResponseCallback;
import com.dordebex.hbpay.util.PrefsUtil;
import com.dordebex.hbpay.vo.LoginVo;
import com.dordebex.hbpay.vo.ResponseErrorVo;
import com.zenbevio.ytmall.activity.YT_Main;

final class LoginCallback implements ResponseCallback {

	final LoginActivity activity;

	LoginCallback(LoginActivity loginactivity) {
		super();
		activity = loginactivity;
	}

	public final void onError(ResponseErrorVo responseerrorvo) {
		// Codes -992 and -991 get a blocking alert: one for a communication failure and one for a
		// client version that is too old. Any other code shows the server's own message in a short
		// toast.
		if (responseerrorvo.getRespCode() == -992) {
			activity.showAlert("error", "通信出现异常，请联系客服！");
		} else if (responseerrorvo.getRespCode() == -991) {
			activity.showAlert("error", "您使用的客户端版本过低，请升级后再使用！");
		} else {
			Toast.makeText(activity, responseerrorvo.getRespInfo(), Toast.LENGTH_SHORT).show();
		}
	}

	public final void onSuccess(Object obj) {
		LoginVo loginvo = (LoginVo) obj;
		// The remember flag decides whether the typed password is written to preferences or any
		// stored one is removed.
		if (activity.hasSavedPassword) {
			String s = activity.passwordInput.getText().toString();
			PrefsUtil.putPref(activity, "password", s);
		} else {
			PrefsUtil.removePref(activity, "password");
		}
		String s2 = activity.phoneInput.getText().toString().trim();
		// Clearing first ensures no field from an earlier account survives. accountLoaded is reset
		// to false so the balance is treated as not yet loaded.
		activity.application.clearUserInfo();
		activity.application.setLoginName(s2);
		activity.application.setScore(loginvo.getScore());
		activity.application.setDiscountNumber(loginvo.getDiscountNumber());
		activity.application.setMessageNumber(loginvo.getMessageNumber());
		activity.application.setAccountLoaded(false);
		// The score is also cached as a string under credits, the same key that
		// LotteryResultCallback and MainLoginCallback write.
		PrefsUtil.putPref(activity, "credits", Integer.valueOf(
				loginvo.getScore()).toString());
		PrefsUtil.putPref(activity, "loginName", s2);
		if (activity.launchSource != null) {
			LoginActivity.finishLaunchSource();
		}

		// Each launchSource name opens one screen, and the match ignores case, so "yt_main" also
		// opens YT_Main. A null or unknown source opens nothing, and only finish() runs.
		if (activity.launchSource != null
				&& activity.launchSource
						.equalsIgnoreCase("LotteryMainActivity")) {
			activity.startActivity(new Intent(activity,
					LotteryMainActivity.class));
		}
		if (activity.launchSource != null
				&& activity.launchSource
						.equalsIgnoreCase("RechargeQcoinsActivity")) {
			activity.startActivity(new Intent(activity, QcoinActivity.class));
		}
		if (activity.launchSource != null
				&& activity.launchSource
						.equalsIgnoreCase("RechargeQbmonthActivity")) {
			activity.startActivity(new Intent(activity, QmonthActivity.class));
		}
		if (activity.launchSource != null
				&& activity.launchSource
						.equalsIgnoreCase("RechargeQhymonthActivity")) {
			activity.startActivity(new Intent(activity, QmemberActivity.class));
		}
		if (activity.launchSource != null
				&& activity.launchSource
						.equalsIgnoreCase("RechargeFlowActivity")) {
			activity.startActivity(new Intent(activity,
					RechargeFlowActivity.class));
		}
		if (activity.launchSource != null
				&& activity.launchSource
						.equalsIgnoreCase("RechargeVcoinsActivity")) {
			activity.startActivity(new Intent(activity,
					RechargeVcoinsActivity.class));
		}
		if (activity.launchSource != null
				&& activity.launchSource.equalsIgnoreCase("YT_Main")) {
			activity.startActivity(new Intent(activity, YT_Main.class));
		}
		if (activity.launchSource != null
				&& activity.launchSource
						.equalsIgnoreCase("MoreRechargeActivity")) {
			activity.startActivity(new Intent(activity,
					MoreRechargeActivity.class));
		}
		activity.finish();
	}
}
