package com.dordebex.hbpay.act;

import android.view.View;

/**
 * Chooses 蓝钻 (type code "3") as the member type and closes the type dialog.
 */
final class LzTypeListener implements View.OnClickListener {

	final RechargeQhymonthActivity activity;

	private final String label;

	LzTypeListener(RechargeQhymonthActivity activity, String label) {
		this.activity = activity;
		this.label = label;
	}

	@Override
	public void onClick(View v) {
		activity.memberType = "3";
		activity.hyTypeButton.setText(label);
		activity.hyDialog.dismiss();
		activity.updatePrice();
	}
}
