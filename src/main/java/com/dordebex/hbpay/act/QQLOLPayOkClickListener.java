/*
 * Confirm-button listener for the payment success dialog. It asks the confirm activity to close
 * the Qcoin screens and QQLOLActivity through closeActivity. It then finishes the confirm activity
 * itself.
 */
package com.dordebex.hbpay.act;

import android.view.View;

final class QQLOLPayOkClickListener implements View.OnClickListener {
	final QQLOLPayResultHandler handler;

	QQLOLPayOkClickListener(QQLOLPayResultHandler qqLoLPayResultHandler) {
		this.handler=qqLoLPayResultHandler;
	}
	
	@Override
	public void onClick(View v) {
		handler.activity.closeActivity(QcoinActivity.class);
		handler.activity.closeActivity(QcoinConfirmActivity.class);
		handler.activity.closeActivity(QcoinSuccessActivity.class);
		handler.activity.closeActivity(QQLOLActivity.class);
		
		handler.activity.finish();
	}

}
