/*
 * Completes a login made from MainActivity. On success it resets the application's user data,
 * stores the activity's login name, the score, and the discount and message counts, then requests
 * account info and caches the score as credits. Errors are ignored, so any earlier state stays as
 * it was.
 */
package com.dordebex.hbpay.act;

import com.dordebex.hbpay.util.PrefsUtil;
import com.dordebex.hbpay.vo.LoginVo;
import com.dordebex.hbpay.vo.ResponseErrorVo;

final class MainLoginCallback implements ResultCallback {

	final MainActivity activity;

	MainLoginCallback(MainActivity mainactivity) {
		super();
		activity = mainactivity;
	}

	public final void onError(ResponseErrorVo responseerrorvo) {
	}

	public final void onSuccess(Object obj) {
		LoginVo loginvo = (LoginVo) obj;
		activity.app.clearUserInfo();
		activity.app.setLoginName(activity.loginName);
		activity.app.setScore(loginvo.getScore());
		activity.app.setDiscountNumber(loginvo.getDiscountNumber());
		activity.app.setMessageNumber(loginvo.getMessageNumber());
		activity.app.setAccountLoaded(false);
		// accountLoaded is set to false just before this request, and MainAccountCallback sets it
		// back to true once the balance arrives.
		MainActivity.requestAccountInfo(activity);
		PrefsUtil.putPref(activity, "credits", Integer.valueOf(
				loginvo.getScore()).toString());

	}
}
