/*
 * Click listener that closes the recharge flow screen by calling finish() on its activity.
 */
package com.dordebex.hbpay.act;

import android.view.View;

final class FinishClickListener implements View.OnClickListener {

	final RechargeFlowActivity activity;

	FinishClickListener(RechargeFlowActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
