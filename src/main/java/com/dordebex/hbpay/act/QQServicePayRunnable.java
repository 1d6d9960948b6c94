/*
 * Runnable that makes the Alipay payment for QQServiceConfirmActivity. PayTask.pay returns only
 * when the payment ends. The result string is then posted as message 1 to activity.handler, which
 * parses it and updates the UI.
 */
package com.dordebex.hbpay.act;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

final class QQServicePayRunnable implements Runnable {
	final QQServiceConfirmActivity activity;
	private final String orderInfo;

	QQServicePayRunnable(QQServiceConfirmActivity qqServiceConfirmActivity,
			String aliPayInfo) {
		this.activity=qqServiceConfirmActivity;
		orderInfo = aliPayInfo;
	}
	
	@Override
	public void run() {
		// 构造PayTask 对象
		PayTask alipay = new PayTask(activity);
		// 调用支付接口，获取支付结果
		String result = alipay.pay(orderInfo);

		Message msg = new Message();
		// what = 1 is the case QQServicePayResultHandler treats as a payment result.
		msg.what = 1;
		msg.obj = result;
		activity.handler.sendMessage(msg);
		
	}

}
