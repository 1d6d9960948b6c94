/*
 * Drives the get-code button on the flow screen from countdown messages. what 0 disables it and
 * shows the seconds left, and what 1 enables it again.
 */
package com.dordebex.hbpay.act;

import android.os.Handler;
import android.os.Message;

final class RechargeFlowHandler extends Handler{

	final RechargeFlowActivity activity;
	
	RechargeFlowHandler(RechargeFlowActivity activity){
		this.activity=activity;
	}
	@Override
	public void handleMessage(Message msg) {

		if (msg.what == 1) {
			activity.getCodeButton.setEnabled(true);
			activity.getCodeButton.setText("获取验证码");
		} else if (msg.what == 0) {

			activity.getCodeButton.setEnabled(false);
			// For example, arg1 of 42 shows 还剩42s.
			activity.getCodeButton.setText("还剩"+ String.valueOf(msg.arg1) + "s");
		} else {
			super.handleMessage(msg);
		}
	}
}
