/*
 * Click listener that asks the recharge flow activity to request a code through requestSmsCode.
 */
package com.dordebex.hbpay.act;

import android.view.View;

final class FlowCodeClickListener implements View.OnClickListener {

	final RechargeFlowActivity activity;
	
	FlowCodeClickListener(RechargeFlowActivity activity){
		this.activity=activity;
	}
	@Override
	public void onClick(View view) {
		activity.requestSmsCode();
	}
}
