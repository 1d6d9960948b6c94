package com.dordebex.hbpay.act;

import android.view.View;

/**
 * Chooses 魔钻 (type code "7") as the member type and closes the type dialog.
 */
final class MzTypeListener implements View.OnClickListener {

	final RechargeQhymonthActivity activity;

	private final String label;

	MzTypeListener(RechargeQhymonthActivity activity, String label) {
		this.activity = activity;
		this.label = label;
	}

	@Override
	public void onClick(View v) {
		activity.memberType = "7";
		activity.hyTypeButton.setText(label);
		activity.hyDialog.dismiss();
		activity.updatePrice();
	}
}
