/*
 * Click listener that forwards each click to QQServiceConfirmActivity.pay, passing the clicked
 * view along.
 */
package com.dordebex.hbpay.act;

import android.view.View;

final class QQServicePayClickListener implements View.OnClickListener {
	final QQServiceConfirmActivity activity;

	QQServicePayClickListener(QQServiceConfirmActivity qqServiceConfirmActivity) {
		this.activity=qqServiceConfirmActivity;
	}
	
	@Override
	public void onClick(View v) {
		activity.pay(v);
	}

}
