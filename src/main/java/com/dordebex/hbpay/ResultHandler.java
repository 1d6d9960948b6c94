/*
 * Handler that receives RequestTask results and hides the activity's loading indicator before
 * anything else. It then routes them: a ResponseErrorVo goes to onError, any other object goes to
 * onSuccess, and a what = 2 message or a missing object shows the net_error alert.
 */
package com.dordebex.hbpay;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.dordebex.hbpay.util.CommonUtils;
import com.dordebex.hbpay.vo.RequestConfig;
import com.dordebex.hbpay.vo.ResponseErrorVo;

/**
 * 
 * @ClassName: ResultHandler 
 * @Description: 异步请求返回对象 
 */
final class ResultHandler extends Handler{
	final BaseActivity activity;
	
	private Context context;
	
	private RequestConfig request;
	
	private ResponseCallback callback;
	
	public ResultHandler(BaseActivity baseActicity, Context context, ResponseCallback callback, RequestConfig request) {
		// The no-argument Handler constructor binds to the calling thread's looper, so this
		// handler must be created on a thread that has one, such as the UI thread.
		super();
		this.activity = baseActicity;
		this.context = context;
		this.callback = callback;
		this.request = request;
	}

	public final void handleMessage(Message msg) {
		activity.hideLoading();
		if (msg.what == 1){
			if (msg.obj == null){
				CommonUtils.getInstance().showAlert(context, activity.getString(R.string.net_error));
			}else if (msg.obj instanceof ResponseErrorVo){
				callback.onError((ResponseErrorVo)msg.obj);
			}else{
				// The callback is a raw type, so the response object is passed to onSuccess
				// without a type check.
				callback.onSuccess(msg.obj);
			}
		}else if (msg.what == 2){
			CommonUtils.getInstance().showAlert(context, activity.getString(R.string.net_error));
		}
	}
	
}
