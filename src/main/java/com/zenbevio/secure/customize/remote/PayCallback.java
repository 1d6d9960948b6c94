package com.zenbevio.secure.customize.remote;

import android.os.Bundle;
import android.os.RemoteException;

/**
 * 调用方注册给支付服务的回调
 */
public interface PayCallback {

	/** 启动支付界面，extras 中须带上调用方的 CallingPid */
	void startActivity(String packageName, String className, int callingPid, Bundle extras) throws RemoteException;

	/** 为 true 时由支付插件显示自己的加载框 */
	boolean isHideLoadingScreen() throws RemoteException;

	/** 支付初始化结束 */
	void payEnd(boolean result, String retCode) throws RemoteException;
}
