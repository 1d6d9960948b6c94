package com.dordebex.hbpay.act;

import android.view.View;

/**
 * Closes the membership flow after a successful payment.
 */
final class QQServicePayOkClickListener implements View.OnClickListener {
	final QQServicePayResultHandler handler;

	QQServicePayOkClickListener(QQServicePayResultHandler qqServicePayResultHandler) {
		this.handler=qqServicePayResultHandler;
	}
	
	@Override
	public void onClick(View v) {
		// Finishes the earlier screens first, then this activity.
		QQServiceConfirmActivity.finishActivity(QmemberActivity.class);
		QQServiceConfirmActivity.finishActivity(QmemberConfirmActivity.class);
		QQServiceConfirmActivity.finishActivity(QmemberSuccessActivity.class);
		QQServiceConfirmActivity.finishActivity(QQServiceActivity.class);
		
		handler.activity.finish();
	}

}
