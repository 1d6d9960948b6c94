/*
 * Click listener that holds the handle activity but does nothing when clicked.
 */
package com.dordebex.hbpay.act;

import android.view.View;

final class EmptyHandleClickListener implements View.OnClickListener {

	final QmonthHandleActivity activity;
	
	EmptyHandleClickListener(QmonthHandleActivity activity){
		this.activity=activity;
	}
	@Override
	public void onClick(View view) {

	}
}
