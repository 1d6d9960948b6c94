/*
 * Click listener that holds the cancel activity but does nothing when clicked.
 */
package com.dordebex.hbpay.act;

import android.view.View;

final class EmptyCancelClickListener implements View.OnClickListener {

	final QmonthCancelActivity activity;
	
	EmptyCancelClickListener(QmonthCancelActivity activity){
		this.activity=activity;
	}
	@Override
	public void onClick(View view) {

	}
}
