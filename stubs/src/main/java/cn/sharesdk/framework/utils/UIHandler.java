package cn.sharesdk.framework.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/** Stand-in for ShareSDK's UIHandler: runs a callback's handleMessage on the main thread. */
public class UIHandler {
	public static boolean sendMessage(Message msg, final Handler.Callback callback) {
		final Message copy = Message.obtain(msg);
		return new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				callback.handleMessage(copy);
			}
		});
	}
}
