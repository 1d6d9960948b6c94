package com.dordebex.hbpay.act;

import com.dordebex.hbpay.bean.JSONResponse;
import com.dordebex.hbpay.core.DialogUtil;
import com.dordebex.hbpay.core.TextCallback;
import com.dordebex.hbpay.util.JsonResponseParser;

/**
 * Shows the monthly subscription of the pay number in a dialog, or the server's info when there is
 * none.
 */
final class QbmonthCheckCallback implements TextCallback {

	final RechargeQbmonthActivity activity;

	QbmonthCheckCallback(RechargeQbmonthActivity activity) {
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
		DialogUtil.showConfirm("包月QQ：" + jsonResponse.getString("targetNumber")
				+ "\n包月面额：" + jsonResponse.getString("cost")
				+ "\n包月状态：" + jsonResponse.getString("nowStatus"), null);
	}

	@Override
	public void onError(String errorMessage) {
		DialogUtil.showError(errorMessage);
	}
}
