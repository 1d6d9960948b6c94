package com.dordebex.hbpay.act;

import android.view.View;

/**
 * Asks the activity to query the flow packages to choose from.
 */
final class FlowQueryClickListener implements View.OnClickListener {

	final RechargeFlowActivity activity;
	
	FlowQueryClickListener(RechargeFlowActivity activity){
		this.activity=activity;
	}
	@Override
	public void onClick(View v) {
		activity.showPackageDialog();
	}
}
