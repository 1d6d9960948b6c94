/*
 * Forwards each click to QmonthHandleActivity.checkSmsCode, passing the activity this listener was
 * built with.
 */
package com.dordebex.hbpay.act;

import android.view.View;

final class HandleClickListener implements View.OnClickListener {

	final QmonthHandleActivity activity;
	
	HandleClickListener(QmonthHandleActivity activity){
		this.activity=activity;
	}
	@Override
	public void onClick(View view) {
			QmonthHandleActivity.checkSmsCode(activity);
	}
}
