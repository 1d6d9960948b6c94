package com.dordebex.hbpay.act;

import android.view.View;

/**
 * Chooses 黄钻 (type code "4") as the member type and closes the type dialog.
 */
final class HzTypeListener implements View.OnClickListener {

	final RechargeQhymonthActivity activity;

	private final String label;

	HzTypeListener(RechargeQhymonthActivity activity, String label) {
		this.activity = activity;
		this.label = label;
	}

	@Override
	public void onClick(View v) {
		activity.memberType = "4";
		activity.hyTypeButton.setText(label);
		activity.hyDialog.dismiss();
		activity.updatePrice();
	}
}
