package com.zenbevio.pay.utils;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;

import com.zenbevio.secure.customize.remote.PayCallback;
import com.zenbevio.secure.customize.remote.RemoteServiceStub;
import com.zenbevio.secure.customize.tc58.service.PayService;

/**
 * 调起支付：绑定支付服务，在工作线程中等待支付结果，结果交给调用方的 Handler
 */
public class MobileSecurePayer {

	/** 支付插件初始化结束（调用方可关闭自己的进度框） */
	public interface OnPayendListener {
		void OnPayend();
	}

	private final Object lock = new Object();
	private RemoteServiceStub payService = null;
	private Activity activity = null;
	private OnPayendListener payendListener = null;
	/** 支付插件已调用 payEnd */
	private volatile boolean payEnded = false;

	private final ServiceConnection payConnection = new ServiceConnection() {
		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			synchronized (lock) {
				payService = (RemoteServiceStub) service;
				lock.notify();
			}
		}

		@Override
		public void onServiceDisconnected(ComponentName name) {
			payService = null;
		}
	};

	private final PayCallback callback = new PayCallback() {
		@Override
		public void startActivity(String packageName, String className, int callingPid, Bundle extras) {
			final Intent intent = new Intent();
			if (extras != null) {
				intent.putExtras(extras);
			}
			intent.putExtra("CallingPid", callingPid);
			intent.setClassName(packageName, className);
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					activity.startActivity(intent);
				}
			});
		}

		@Override
		public boolean isHideLoadingScreen() {
			return false;
		}

		@Override
		public void payEnd(boolean result, String retCode) {
			payEnded = true;
			if (payendListener != null) {
				payendListener.OnPayend();
			}
		}
	};

	/**
	 * 发起支付。结果以 what 为消息号、结果 JSON 串为 obj 发给 handler
	 */
	public boolean pay(final String orderInfo, final Handler handler, final int what, Activity activity,
			OnPayendListener listener) {
		this.activity = activity;
		this.payendListener = listener;
		this.payEnded = false;
		final Context context = activity.getApplicationContext();
		context.bindService(new Intent(context, PayService.class), payConnection, Context.BIND_AUTO_CREATE);
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					synchronized (lock) {
						while (payService == null) {
							lock.wait();
						}
					}
					payService.registerCallback(callback);
					String result = payService.pay(orderInfo);
					payService.unregisterCallback(callback);
					context.unbindService(payConnection);
					// 插件未打开界面就结束时（如订单被拒），由这里通知调用方
					if (!payEnded && payendListener != null) {
						activity.runOnUiThread(new Runnable() {
							@Override
							public void run() {
								payendListener.OnPayend();
							}
						});
					}
					handler.sendMessage(handler.obtainMessage(what, result));
				} catch (Exception e) {
					e.printStackTrace();
					handler.sendMessage(handler.obtainMessage(what, e.toString()));
				}
			}
		}).start();
		return true;
	}
}
