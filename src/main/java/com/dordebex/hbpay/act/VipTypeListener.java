package com.dordebex.hbpay.act;

import android.view.View;

/**
 * Chooses 读书VIP (type code "6") as the member type and closes the type dialog.
 */
final class VipTypeListener implements View.OnClickListener {

	final RechargeQhymonthActivity activity;

	private final String label;

	VipTypeListener(RechargeQhymonthActivity activity, String label) {
		this.activity = activity;
		this.label = label;
	}

	@Override
	public void onClick(View v) {
		activity.memberType = "6";
		activity.hyTypeButton.setText(label);
		activity.hyDialog.dismiss();
		activity.updatePrice();
	}
}
