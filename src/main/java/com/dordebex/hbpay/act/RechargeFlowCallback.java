/*
 * Turns the text reply of a flow recharge order into the result screen, which always returns to
 * RechargeFlowActivity. A null or login reply goes to handleFailure. Otherwise the intent carries
 * success or failure text plus the order details, the account is saved on success, and this screen
 * finishes.
 */
package com.dordebex.hbpay.act;

import android.content.Intent;

import com.dordebex.hbpay.R;
import com.dordebex.hbpay.bean.JSONResponse;
import com.dordebex.hbpay.core.DialogUtil;
import com.dordebex.hbpay.core.TextCallback;
import com.dordebex.hbpay.util.JsonResponseParser;
import com.dordebex.hbpay.util.PrefsUtil;

final class RechargeFlowCallback implements TextCallback {

	final RechargeConfirmActivity activity;
	
	RechargeFlowCallback(RechargeConfirmActivity activity){
		this.activity=activity;
	}
	@Override
	public void onSuccess(String response) {
		final JSONResponse rechargeResponse = JsonResponseParser.parseJson(response);

		DialogUtil.dismissLoading();

		// The check comes after dismissLoading, so the loading dialog is closed on every path.
		if (null == rechargeResponse || rechargeResponse.isLogin()) {
			activity.handleFailure();
			return;
		}

		Intent registIntent = new Intent(activity, RechargeResultActivity.class);

		// 注册结果页将固定返回到充值页面
		RechargeConfirmActivity.setReturnActivity(RechargeFlowActivity.class);

		if (!rechargeResponse.isSuccess()) {
			registIntent.putExtra("Result", activity.payTypeLabel + "失败");
			// On failure the server's respInfo is shown; for example, a payTypeLabel of 充值 gives
			// the Result 充值失败.
			registIntent.putExtra("ResultInfo", rechargeResponse.getRespInfo());
		} else {
			// 保存最近一次输入的充值号码
			PrefsUtil.putPref(activity, "flowNumberKey", activity.rechargeAccount);

			registIntent.putExtra("Result", activity.payTypeLabel + "成功");
			registIntent.putExtra("ResultInfo", rechargeResponse.getRespInfo());
			if(activity.rechargeType.equals(activity.getResources().getString(R.string.flow_application))){
				// For the flow_application type, this second putExtra on the same key replaces the
				// server text with 申请成功.
				registIntent.putExtra("ResultInfo", "申请成功");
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
