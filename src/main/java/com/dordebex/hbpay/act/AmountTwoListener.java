package com.dordebex.hbpay.act;

import android.view.View;

/**
 * Chooses 2 month(s) (face value code "02", base price 20 yuan) and closes the
 * amount dialog.
 */
final class AmountTwoListener implements View.OnClickListener {

	final RechargeQhymonthActivity activity;

	private final String label;

	AmountTwoListener(RechargeQhymonthActivity activity, String label) {
		this.activity = activity;
		this.label = label;
	}

	@Override
	public void onClick(View v) {
		activity.faceValue = "02";
		activity.basePrice = "20";
		activity.hyAmountButton.setText(label);
		activity.hyDialog.dismiss();
		activity.updatePrice();
	}
}
