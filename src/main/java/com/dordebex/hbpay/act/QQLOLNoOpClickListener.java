/*
 * Click listener for QQLOLActivity with an empty onClick, so clicks on its view have no effect.
 */
package com.dordebex.hbpay.act;

import android.view.View;

final class QQLOLNoOpClickListener implements View.OnClickListener {
	final QQLOLActivity activity;

	QQLOLNoOpClickListener(QQLOLActivity qqlolActivity) {
		
		this.activity=qqlolActivity;
	}
	
	@Override
	public void onClick(View v) {
	}

}
