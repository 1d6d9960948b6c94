package com.dordebex.hbpay.act;

import com.dordebex.hbpay.ResponseCallback;
import com.dordebex.hbpay.util.CommonUtils;
import com.dordebex.hbpay.vo.ResponseErrorVo;

import org.json.JSONObject;

/**
 * Reads the cost from the reply, then goes on to submit the cancellation.
 */
final class CancelCostCallback implements ResponseCallback {

	final QmonthCancelActivity activity;
	
	CancelCostCallback(QmonthCancelActivity activity){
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
			JSONObject object_cost = new JSONObject(result);		
			activity.cost = CommonUtils.decodeUrlTrimmed(object_cost.getString("Cost"));
			// Runs only after the cost is stored; any parse error drops silently and nothing is
			// submitted.
			QmonthCancelActivity.submitCancel(activity);
			
		} catch (Exception e) {
	
		}
	}
}
