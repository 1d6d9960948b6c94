package com.dordebex.hbpay.act;

import android.view.View;

/**
 * Chooses 1 month(s) (face value code "01", base price 10 yuan) and closes the
 * amount dialog.
 */
final class AmountOneListener implements View.OnClickListener {

	final RechargeQhymonthActivity activity;

	private final String label;

	AmountOneListener(RechargeQhymonthActivity activity, String label) {
		this.activity = activity;
		this.label = label;
	}

	@Override
	public void onClick(View v) {
		activity.faceValue = "01";
		activity.basePrice = "10";
		activity.hyAmountButton.setText(label);
		activity.hyDialog.dismiss();
		activity.updatePrice();
	}
}
