/*
 * Click listener that forwards each click to the recharge flow activity's submitFlowOrder method.
 */
package com.dordebex.hbpay.act;

import android.view.View;

final class FlowSubmitClickListener implements View.OnClickListener {

	final RechargeFlowActivity activity;
	
	FlowSubmitClickListener(RechargeFlowActivity activity){
		this.activity=activity;
	}
	@Override
	public void onClick(View v) {
		activity.submitFlowOrder();
	}
}
