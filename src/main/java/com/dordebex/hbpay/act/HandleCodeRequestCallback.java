/*
 * Handles the reply to a code request on the handle screen. An error becomes a toast, and a
 * success starts a countdown thread.
 */
package com.dordebex.hbpay.act;

import com.dordebex.hbpay.ResponseCallback;
import com.dordebex.hbpay.vo.ResponseErrorVo;

final class HandleCodeRequestCallback implements ResponseCallback {

	final QmonthHandleActivity activity;
	
	HandleCodeRequestCallback(QmonthHandleActivity activity){
		this.activity=activity;
	}
	@Override
	public void onError(ResponseErrorVo error) {
		// Codes -992 and -991 get fixed messages, and any other code shows the server's own
		// respInfo text.
		if(error.getRespCode()==-992){
			activity.showToast("error", "通信出现异常，请联系客服！");
		}else if(error.getRespCode()==-991){
			activity.showToast("error", "您使用的客户端版本过低，请升级后再使用！");
		}else{
			activity.showToast("error", error.getRespInfo());
		}
	}

	@Override
	public void onSuccess(Object object) {

		// The countdown sleeps on its own thread and reports each second through the activity's
		// handler.
		new Thread(new HandleCountdownTask(activity)).start();
	}
}
