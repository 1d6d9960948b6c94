/*
 * Runs one network request off the UI thread and reports the outcome to a handler. what 1 carries
 * the result in obj, and what 2 signals no network or a failure. On every path the task removes
 * itself from the activity's requests collection.
 */
package com.dordebex.hbpay.act;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.dordebex.hbpay.util.NetUtil;
import com.dordebex.hbpay.vo.RequestConfig;

final class QmonthQueryTask implements Runnable {
	private Context context;
	private RequestConfig request;
	private Handler handler;
	final QmonthActivity activity;
	public QmonthQueryTask(QmonthActivity activity,Context context, RequestConfig request, Handler handler) {
		this.activity = activity;
		this.context = context;
		this.request = request;
		this.handler = handler;
	}

	@Override
	public void run() {
		Message msg = Message.obtain();
		try {
			// NetUtil.isOnline gates the call, so when it is false, execute is never reached.
			if (NetUtil.isOnline(context)) {// 有网
				Object result = NetUtil.execute(request);
				msg.what = 1;
				msg.obj = result;
				handler.sendMessage(msg);
				// The task is removed only after the message is queued; on the exception path it
				// is removed first.
				activity.requests.remove(this);
			} else {
				// 通知UI 网络异常！！
				msg.what = 2;
				// An offline device gets what 2 with a null obj, the same code the catch below
				// uses.
				msg.obj = null;
				handler.sendMessage(msg);
				activity.requests.remove(this);
			}
		} catch (Exception e) {
			activity.requests.remove(this);
			// After removal the failure is reported to the handler as a network error.
			handler.sendEmptyMessage(2);
		}
	}
}
