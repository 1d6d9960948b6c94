package com.dordebex.hbpay.act;

import android.view.View;

/**
 * Closes the recharge flow after a successful payment.
 */
final class QQLOLPayOkClickListener implements View.OnClickListener {
	final QQLOLPayResultHandler handler;

	QQLOLPayOkClickListener(QQLOLPayResultHandler qqLoLPayResultHandler) {
		this.handler=qqLoLPayResultHandler;
	}
	
	@Override
	public void onClick(View v) {
		// Finishes the earlier screens first, then this activity.
		QQLOLConfirmActivity.finishActivity(QcoinActivity.class);
		QQLOLConfirmActivity.finishActivity(QcoinConfirmActivity.class);
		QQLOLConfirmActivity.finishActivity(QcoinSuccessActivity.class);
		QQLOLConfirmActivity.finishActivity(QQLOLActivity.class);
		
		handler.activity.finish();
	}

}
