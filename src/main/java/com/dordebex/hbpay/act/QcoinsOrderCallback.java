package com.dordebex.hbpay.act;

import android.content.Intent;

import com.dordebex.hbpay.R;
import com.dordebex.hbpay.bean.JSONResponse;
import com.dordebex.hbpay.core.DialogUtil;
import com.dordebex.hbpay.core.TextCallback;
import com.dordebex.hbpay.util.JsonResponseParser;

/**
 * Handles the Q coin order reply: an order taken goes on to the confirmation page to be paid, a
 * refusal shows the server's info.
 */
final class QcoinsOrderCallback implements TextCallback {

	final RechargeQcoinsActivity activity;

	QcoinsOrderCallback(RechargeQcoinsActivity activity) {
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
		if (!jsonResponse.isSuccess()) {
			DialogUtil.showToast(jsonResponse.getRespInfo());
			return;
		}
		Intent intent = new Intent(activity, RechargeConfirmActivity.class);
		intent.putExtra("PayNumber", activity.payNumber.getText().toString());
		intent.putExtra("OrderId", jsonResponse.getString("OrderId"));
		intent.putExtra("RechargeType", activity.getResources().getString(R.string.recharge_qcoin));
		intent.putExtra("AccoutType", "QQ号码：");
		intent.putExtra("RechargeAccout", activity.qqNumberEdit.getText().toString());
		intent.putExtra("RechargeDeno", activity.price);
		intent.putExtra("OrderAmout", activity.priceText.getText().toString());
		intent.putExtra("objID", activity.productId);
		activity.startActivity(intent);
	}

	@Override
	public void onError(String errorMessage) {
		DialogUtil.showError(errorMessage);
	}
}
