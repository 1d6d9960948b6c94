package com.dordebex.hbpay.act;

import android.view.View;

/**
 * Chooses QQ会员 (type code "2") as the member type and closes the type dialog.
 */
final class HyTypeListener implements View.OnClickListener {

	final RechargeQhymonthActivity activity;

	private final String label;

	HyTypeListener(RechargeQhymonthActivity activity, String label) {
		this.activity = activity;
		this.label = label;
	}

	@Override
	public void onClick(View v) {
		activity.memberType = "2";
		activity.hyTypeButton.setText(label);
		activity.hyDialog.dismiss();
		activity.updatePrice();
	}
}
