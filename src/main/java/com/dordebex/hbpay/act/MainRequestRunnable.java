/*
 * Runs one network request for MainActivity and reports back through the given handler. A what of
 * 1 carries the result object, and a what of 2 means there is no network or an exception occurred.
 * On every path, whether success, no network or exception, it removes itself from the activity's
 * pendingTasks.
 */
package com.dordebex.hbpay.act;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.dordebex.hbpay.util.NetUtil;
import com.dordebex.hbpay.vo.RequestConfig;

final class MainRequestRunnable implements Runnable {

	final MainActivity activity;
	private Context context;
	private RequestConfig request;
	private Handler handler;

	public MainRequestRunnable(MainActivity mainactivity, Context context2,
			RequestConfig requestconfig, Handler handler) {
		super();
		activity = mainactivity;
		context = context2;
		request = requestconfig;
		this.handler = handler;

	}

	public final void run() {
		Message message = Message.obtain();
		try {
			if (NetUtil.isNetworkAvailable(context)) {
				Object obj1 = NetUtil.sendRequest(request);
				message.what = 1;
				message.obj = obj1;
				handler.sendMessage(message);
				activity.pendingTasks.remove(this);
			} else {
				message.what = 2;
				message.obj = null;
				handler.sendMessage(message);
				activity.pendingTasks.remove(this);
			}
		} catch (Exception e) {
			activity.pendingTasks.remove(this);
			handler.sendEmptyMessage(2);
		}
	}
}
