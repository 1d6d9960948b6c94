package com.dordebex.hbpay.act;

import android.view.View;

/**
 * Chooses 3 month(s) (face value code "03", base price 30 yuan) and closes the
 * amount dialog.
 */
final class AmountThreeListener implements View.OnClickListener {

	final RechargeQhymonthActivity activity;

	private final String label;

	AmountThreeListener(RechargeQhymonthActivity activity, String label) {
		this.activity = activity;
		this.label = label;
	}

	@Override
	public void onClick(View v) {
		activity.faceValue = "03";
		activity.basePrice = "30";
		activity.hyAmountButton.setText(label);
		activity.hyDialog.dismiss();
		activity.updatePrice();
	}
}
