/*
 * Android service that hands a PayBinder to bound clients. It holds static state shared with
 * PayBinder and ResultHandler: the registered callback, results keyed by the caller's pid string,
 * and a Handler. Session values live in the StateStore cache rather than in this class.
 */
package com.zenbevio.secure.customize.tc58.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import com.zenbevio.secure.customize.remote.PayCallback;
import com.zenbevio.secure.customize.remote.RemoteServiceStub;
import com.zenbevio.secure.customize.tc58.common.StateStore;
import com.zenbevio.secure.customize.tc58.domain.ErrorCode;
import com.zenbevio.secure.customize.tc58.domain.PayResult;

import java.util.HashMap;
import java.util.Map;

/**
 * 响应远程支付请求的服务
 */
public class PayService extends Service{
	static PayCallback callback;
	//按调用方pid保存的支付结果
	static Map<String, Object> sessionData = new HashMap<String, Object>();
	static final Handler handler = new ResultHandler();

	//Service方向的session
	static void putSession(String key, Object value){
		// Read-modify-write of the whole cache map, so getCache must return a non-null map here,
		// whereas getSession tolerates null.
		Map<String, Object> cache = StateStore.getCache();
		cache.put(key, value);
		StateStore.setCache(cache);
	}
	
	static Object getSession(String key){
		Object object = null;
		Map<String, Object> map = StateStore.getCache();
		if(map != null){
			object = map.get(key);
		}
		return object;
	}
	
	/*********************************************************明细**********************************************/
	private final RemoteServiceStub binder = new PayBinder(this);

	/*********************************************************事件调用**********************************************/
	static PayResult invalidParamResult(String error){
		// Puts the error detail into PARAM_INVALID's message template.
		return new PayResult(ErrorCode.PARAM_INVALID.getRetCode(), 
				String.format(ErrorCode.PARAM_INVALID.getRetMsg(),error));
	}
	
	/*********************************************************默认**********************************************/
	@Override
	public IBinder onBind(Intent intent) {
		// Every bind returns the same binder instance.
		return binder;
	}
	
	@Override
	public void onCreate() {
		super.onCreate();
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
	}
	
	@Override
	public void onRebind(Intent intent) {
		super.onRebind(intent);
	}
		
	@Override
	public boolean onUnbind(Intent intent) {
		return super.onUnbind(intent);
	}
}
