package com.dordebex.hbpay.act;

import android.view.View;

/**
 * Chooses 超级QQ (type code "1") as the member type and closes the type dialog.
 */
final class CjTypeListener implements View.OnClickListener {

	final RechargeQhymonthActivity activity;

	private final String label;

	CjTypeListener(RechargeQhymonthActivity activity, String label) {
		this.activity = activity;
		this.label = label;
	}

	@Override
	public void onClick(View v) {
		activity.memberType = "1";
		activity.hyTypeButton.setText(label);
		activity.hyDialog.dismiss();
		activity.updatePrice();
	}
}
