package com.dordebex.hbpay.act;

import android.content.Intent;

import com.dordebex.hbpay.R;
import com.dordebex.hbpay.bean.JSONResponse;
import com.dordebex.hbpay.core.DialogUtil;
import com.dordebex.hbpay.core.TextCallback;
import com.dordebex.hbpay.util.JsonResponseParser;

/**
 * Handles the reply to the monthly cancel request and shows its outcome on the result page.
 */
final class QbmonthCancelOrderCallback implements TextCallback {

	final RechargeQbmonthActivity activity;

	QbmonthCancelOrderCallback(RechargeQbmonthActivity activity) {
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
		Intent intent = new Intent(activity, RechargeResultActivity.class);
		intent.putExtra("Result", jsonResponse.isSuccess() ? "取消包月成功" : "取消包月失败");
		intent.putExtra("ResultInfo", jsonResponse.getRespInfo());
		intent.putExtra("PayNumber", activity.cancelPayNumber.getText().toString());
		intent.putExtra("RechargeType", activity.getResources().getString(R.string.rechargeTypeQQ));
		intent.putExtra("AccoutType", "支付号码：");
		intent.putExtra("RechargeAccout", activity.cancelPayNumber.getText().toString());
		intent.putExtra("RechargeDeno", jsonResponse.getString("Cost"));
		activity.startActivity(intent);
	}

	@Override
	public void onError(String errorMessage) {
		DialogUtil.showError(errorMessage);
	}
}
