/*
 * Handles the reply to a handle order. An error becomes a toast. On success it saves qqNumber,
 * reads OrderId from the JSON reply into the activity and then submits the handle step.
 */
package com.dordebex.hbpay.act;

import com.dordebex.hbpay.ResponseCallback;
import com.dordebex.hbpay.util.CommonUtils;
import com.dordebex.hbpay.util.PrefsUtil;
import com.dordebex.hbpay.vo.ResponseErrorVo;

import org.json.JSONObject;

final class HandleOrderCallback implements ResponseCallback {

	final QmonthHandleActivity activity;
	
	HandleOrderCallback(QmonthHandleActivity activity){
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
		// The number is stored before parsing, so it stays saved even if the reply cannot be read.
		PrefsUtil.putPref(activity, "qqNumber", activity.qqNumber);
		try {
			JSONObject orderObject = new JSONObject(result);		
			// The id is URL-decoded and trimmed by CommonUtils before it is stored.
			activity.orderId = CommonUtils.decodeUrlTrimmed(orderObject.getString("OrderId"));
			// Runs only after orderId is set; any parse error is swallowed and nothing is
			// submitted.
			QmonthHandleActivity.submitHandle(activity);
			
		} catch (Exception e) {
	
		}
	}
}
