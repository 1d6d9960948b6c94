package com.dordebex.hbpay.service;

import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.dordebex.hbpay.BaseService;

/**
 * Bound service that exposes StartImageBinder to clients.
 */
public class ECServiceManager extends BaseService {
	private static final String TAG = "ECServiceManager";
	private StartImageBinder binder;
	
	@Override
	public IBinder onBind(Intent intent) {
		Log.d(TAG, "onBind ");
		// Null if onBind runs before onCreate; the binder is created only there.
		return this.binder;
	}
	
	@Override
	public void onCreate() {
		super.onCreate();
		this.binder = new StartImageBinder(this);
		Log.d(TAG,"ECServiceManager is start");
	}
}
