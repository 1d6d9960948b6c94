/*
 * Confirm-button listener for the service payment success dialog. It asks the confirm activity to
 * close the Qmember screens and QQServiceActivity through closeActivity. It then finishes the
 * confirm activity itself.
 */
package com.dordebex.hbpay.act;

import android.view.View;

final class QQServicePayOkClickListener implements View.OnClickListener {
	final QQServicePayResultHandler handler;

	QQServicePayOkClickListener(QQServicePayResultHandler qqServicePayResultHandler) {
		this.handler=qqServicePayResultHandler;
	}
	
	@Override
	public void onClick(View v) {
		handler.activity.closeActivity(QmemberActivity.class);
		handler.activity.closeActivity(QmemberConfirmActivity.class);
		handler.activity.closeActivity(QmemberSuccessActivity.class);
		handler.activity.closeActivity(QQServiceActivity.class);
		
		handler.activity.finish();
	}

}
