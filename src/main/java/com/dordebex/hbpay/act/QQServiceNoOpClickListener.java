/*
 * Click listener for QQServiceActivity with an empty onClick, so clicks on the view it is attached
 * to have no effect.
 */
package com.dordebex.hbpay.act;

import android.view.View;

final class QQServiceNoOpClickListener implements View.OnClickListener {
	final QQServiceActivity activity;

	QQServiceNoOpClickListener(QQServiceActivity qqServiceActivity) {
		super();
		this.activity=qqServiceActivity;
	}
	
	
	@Override
	public void onClick(View v) {
	}

}
