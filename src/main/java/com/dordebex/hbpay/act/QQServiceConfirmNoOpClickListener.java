/*
 * Click listener for QQServiceConfirmActivity with an empty onClick, so clicks on the view it is
 * set on have no effect.
 */
package com.dordebex.hbpay.act;

import android.view.View;

final class QQServiceConfirmNoOpClickListener implements View.OnClickListener {
	final QQServiceConfirmActivity activity;

	QQServiceConfirmNoOpClickListener(QQServiceConfirmActivity qqServiceConfirmActivity) {
		this.activity=qqServiceConfirmActivity;
	}
	
	@Override
	public void onClick(View v) {
	}

}
