/*
 * Click listener for QQLOLConfirmActivity with an empty onClick, so clicks on its view have no
 * effect.
 */
package com.dordebex.hbpay.act;

import android.view.View;

final class QQLOLConfirmNoOpClickListener implements View.OnClickListener {
	final QQLOLConfirmActivity activity;

	QQLOLConfirmNoOpClickListener(QQLOLConfirmActivity qqlolConfirmActivity) {
		this.activity=qqlolConfirmActivity;
	}
	
	@Override
	public void onClick(View v) {
	}

}
