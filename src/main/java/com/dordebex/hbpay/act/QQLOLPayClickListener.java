/*
 * Click listener that forwards each click to QQLOLConfirmActivity.pay, passing the clicked view
 * along.
 */
package com.dordebex.hbpay.act;

import android.view.View;

final class QQLOLPayClickListener implements View.OnClickListener {
	final QQLOLConfirmActivity activity;

	QQLOLPayClickListener(QQLOLConfirmActivity qqlolConfirmActivity) {
		this.activity=qqlolConfirmActivity;
	}
	
	@Override
	public void onClick(View v) {
		activity.pay(v);
	}

}
