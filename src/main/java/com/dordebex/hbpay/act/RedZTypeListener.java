package com.dordebex.hbpay.act;

import android.view.View;

/**
 * Chooses 红钻 (type code "5") as the member type and closes the type dialog.
 */
final class RedZTypeListener implements View.OnClickListener {

	final RechargeQhymonthActivity activity;

	private final String label;

	RedZTypeListener(RechargeQhymonthActivity activity, String label) {
		this.activity = activity;
		this.label = label;
	}

	@Override
	public void onClick(View v) {
		activity.memberType = "5";
		activity.hyTypeButton.setText(label);
		activity.hyDialog.dismiss();
		activity.updatePrice();
	}
}
