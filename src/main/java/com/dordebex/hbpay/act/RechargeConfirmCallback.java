/*
 * Turns the text reply of a recharge order into the result screen. The reply is parsed and the
 * loading dialog closed. A null or login reply goes to the activity's handleFailure. Otherwise
 * rechargeType picks the screen the result page returns to, an intent is filled with the outcome
 * and order details, and the last account number is saved on success. Then the result screen
 * starts and this one finishes.
 */
package com.dordebex.hbpay.act;

import android.content.Intent;

import com.dordebex.hbpay.R;
import com.dordebex.hbpay.bean.JSONResponse;
import com.dordebex.hbpay.core.DialogUtil;
import com.dordebex.hbpay.core.TextCallback;
import com.dordebex.hbpay.util.JsonResponseParser;
import com.dordebex.hbpay.util.PrefsUtil;

final class RechargeConfirmCallback implements TextCallback {

	final RechargeConfirmActivity activity;
	
	RechargeConfirmCallback(RechargeConfirmActivity activity){
		this.activity=activity;
	}
	@Override
	public void onSuccess(String response) {
		String logText = "json:" + response;

		final JSONResponse rechargeResponse = JsonResponseParser.parseJson(response);

		DialogUtil.dismissLoading();

		// A null parse or a reply that reports isLogin stops here, before any intent, return
		// screen or preference is set.
		if (null == rechargeResponse || rechargeResponse.isLogin()) {
			activity.handleFailure();
			return;
		}		
		
		Intent registIntent = new Intent(activity, RechargeResultActivity.class);

		// 注册结果页将固定返回到充值页面
		if (activity.rechargeType.equals(activity.getResources().getString(R.string.recharge_qcoin))) {
			// setReturnActivity is called statically with one of five screens; a rechargeType
			// matching none of the five resource strings makes no call here.
			RechargeConfirmActivity.setReturnActivity(QcoinActivity.class);
		} else if (activity.rechargeType.equals(activity.getResources().getString(R.string.recharge_qmonth))) {
			RechargeConfirmActivity.setReturnActivity(QmonthActivity.class);
		} else if (activity.rechargeType.equals(activity.getResources().getString(R.string.recharge_qmember))) {
			RechargeConfirmActivity.setReturnActivity(QmemberActivity.class);
		} else if (activity.rechargeType.equals(activity.getResources().getString(R.string.recharge_tmacoin))) {
			RechargeConfirmActivity.setReturnActivity(RechargeTMcoinsActivity.class);	
		} else if (activity.rechargeType.equals(activity.getResources().getString(R.string.recharge_vcoin))) {
			RechargeConfirmActivity.setReturnActivity(RechargeVcoinsActivity.class);
		}
		
		// On failure the server's respInfo is shown; for example, a payTypeLabel of 充值 gives the
		// Result 充值失败.
		if (!rechargeResponse.isSuccess()) {
			registIntent.putExtra("Result", activity.payTypeLabel + "失败");
			registIntent.putExtra("ResultInfo", rechargeResponse.getRespInfo());
		} else {
			// 保存最近一次输入的充值号码
			if (activity.rechargeType.equals(activity.getResources().getString(R.string.recharge_tmacoin))) {
				// Each type saves under its own key: tmacoin to tmNumber, vcoin to vNumber, and
				// every other type to qqNumber.
				PrefsUtil.putPref(activity, "tmNumber", activity.rechargeAccount);
			} else if (activity.rechargeType.equals(activity.getResources().getString(R.string.recharge_vcoin))) {
				PrefsUtil.putPref(activity, "vNumber", activity.rechargeAccount);
			} else {	
				PrefsUtil.putPref(activity, "qqNumber", activity.rechargeAccount);
			}

			registIntent.putExtra("Result", activity.payTypeLabel + "成功");
			registIntent.putExtra("ResultInfo", activity.payTypeLabel + "成功");
			// Only the 充值 label updates credits: userScore is set on userInfo and also stored as a
			// string preference.
			if (activity.payTypeLabel.equals("充值")) {
				activity.userInfo.setCredits(rechargeResponse.getInt("userScore"));
				PrefsUtil.putPref(activity, "credits", rechargeResponse.getInt("userScore").toString());
			}
		}
		
		// These extras are added on both outcomes, so the result page always receives the order
		// details.
		registIntent.putExtra("PayNumber", activity.payNumber);
		registIntent.putExtra("RechargeType", activity.rechargeType);
		registIntent.putExtra("AccoutType", activity.accountType);
		registIntent.putExtra("RechargeAccout", activity.rechargeAccount);
		registIntent.putExtra("RechargeDeno", activity.rechargeDenomination);
		registIntent.putExtra("OrderAmout", activity.orderAmount);
		
		if (activity.rechargeType.equals(activity.getResources().getString(R.string.recharge_qmember))) {
			// QhyType is attached only when rechargeType is the qmember string.
			registIntent.putExtra("QhyType", activity.qhyType);
		}
		
		activity.startActivity(registIntent);
		activity.finish();
	}

	@Override
	public void onError(String errorMsg) {
		// Errors reported without a reply are shown through DialogUtil.showError with the given
		// message.
		DialogUtil.showError(errorMsg);
	}
}
