/*
 * Receives the bind result for ECApplication and stores the binder, cast to StartImageService, in
 * the application's serviceBinder field.
 */
package com.dordebex.hbpay.application;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

import com.dordebex.hbpay.service.StartImageService;

final class ServiceConnectionImpl implements ServiceConnection{
	
	final ECApplication app;
	
	ServiceConnectionImpl(ECApplication app){
		this.app = app;
	}

	@Override
	public void onServiceConnected(ComponentName name, IBinder service) {
		Log.d("ECApplication","onServiceConnected");
		// The cast requires the bound service to return a StartImageService binder.
		app.serviceBinder = (StartImageService)service;
	}

	@Override
	public void onServiceDisconnected(ComponentName name) {
	}
}
