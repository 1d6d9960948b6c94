/*
 * Forwards each click to QmonthCancelActivity.checkSmsCode, passing the activity this listener was
 * built with.
 */
package com.dordebex.hbpay.act;

import android.view.View;

final class CancelClickListener implements View.OnClickListener {

	final QmonthCancelActivity activity;
	
	CancelClickListener(QmonthCancelActivity activity){
		this.activity=activity;
	}
	@Override
	public void onClick(View view) {
		QmonthCancelActivity.checkSmsCode(activity);

	}
}
