/*
 * Handles the reply to a cancel submission. An error shows a toast, and a success opens the
 * success screen and closes this one.
 */
package com.dordebex.hbpay.act;

import android.content.Intent;

import com.dordebex.hbpay.ResponseCallback;
import com.dordebex.hbpay.vo.ResponseErrorVo;

final class CancelResultCallback implements ResponseCallback {

	final QmonthCancelActivity activity;
	
	CancelResultCallback(QmonthCancelActivity activity){
		this.activity=activity;
	}
	@Override
	public void onError(ResponseErrorVo error) {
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
		// The success screen gets monthOp CANCEL plus the activity's qqNumber and qqPrice. Calling
		// finish() afterwards means Back does not return to the cancel form.
		Intent  intent = new Intent(activity,QmonthSuccessActivity.class);
		intent.putExtra("monthOp", "CANCEL");
		intent.putExtra("qqNumber", activity.qqNumber);
		intent.putExtra("qqPrice", activity.qqPrice);
		activity.startActivity(intent);
		activity.finish();
	}
}
