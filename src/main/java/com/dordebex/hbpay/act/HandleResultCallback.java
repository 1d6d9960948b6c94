/*
 * Handles the reply to a handle submission. An error shows a toast, and a success opens the
 * success screen with the order details and closes this one.
 */
package com.dordebex.hbpay.act;

import android.content.Intent;

import com.dordebex.hbpay.ResponseCallback;
import com.dordebex.hbpay.vo.ResponseErrorVo;

import org.json.JSONObject;

final class HandleResultCallback implements ResponseCallback {

	final QmonthHandleActivity activity;
	
	HandleResultCallback(QmonthHandleActivity activity){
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
		String result = (String) object;
		try {
			JSONObject resultObject = new JSONObject(result);		

		} catch (Exception e) {
	
		}
		// Reached whether or not the reply parses as JSON. The success screen gets monthOp HANDLE
		// plus qqNumber, qqPrice and payMoney from the activity.
		Intent  intent = new Intent(activity,QmonthSuccessActivity.class);
		intent.putExtra("monthOp", "HANDLE");
		intent.putExtra("qqNumber", activity.qqNumber);
		intent.putExtra("qqPrice", activity.qqPrice);
		intent.putExtra("payMoney", activity.payMoney);
		activity.startActivity(intent);
		activity.finish();
	}
}
