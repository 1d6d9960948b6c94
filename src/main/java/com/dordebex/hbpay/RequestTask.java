/*
 * Runnable that checks connectivity, sends the configured request through NetUtil and posts the
 * outcome to the given handler, with what = 1 carrying the response object. Being offline also
 * yields what = 2 with no object. Every path then removes this task from the activity's
 * runningTasks.
 */
package com.dordebex.hbpay;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.dordebex.hbpay.util.NetUtil;
import com.dordebex.hbpay.vo.RequestConfig;

/**
 * 
 * @ClassName: RequestTask 
 * @Description: 异步请求 
 */
final class RequestTask implements Runnable{
	
	final BaseActivity activity;
	
	private Context context;
	
	private RequestConfig request;
	
	private Handler handler;
	
	public RequestTask(BaseActivity baseActicity, Context context, RequestConfig request, Handler handler){
		this.activity = baseActicity;
		this.context = context;
		this.request = request;
		this.handler = handler;
	}
	
	@Override
	public final void run() {
		// The message is sent before the task is removed from runningTasks, so the handler may see
		// the result while the task is still listed.
		Message msg = Message.obtain();
		try {
			if (NetUtil.isNetworkAvailable(context)) {
				Object o = NetUtil.sendRequest(request);
				// A null response or an exception is reported to the handler as a failure (what = 2).
				if (o != null) {
					msg.what = 1;
					msg.obj = o;
					handler.sendMessage(msg);
					activity.runningTasks.remove(this);
				} else {
					msg.what = 2;
					msg.obj = null;
					handler.sendMessage(msg);
					activity.runningTasks.remove(this);
				}
			} else {
				msg.what = 2;
				msg.obj = null;
				handler.sendMessage(msg);
				activity.runningTasks.remove(this);
			}

		} catch (Exception e) {
			// This path sends a fresh empty message instead of msg, and it is the only path that
			// checks runningTasks for null before removing.
			handler.sendEmptyMessage(2);
			if (activity.runningTasks != null)
				activity.runningTasks.remove(this);
		}
		
	}

}
