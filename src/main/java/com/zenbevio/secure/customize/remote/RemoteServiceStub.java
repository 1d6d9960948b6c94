package com.zenbevio.secure.customize.remote;

import android.os.Binder;
import android.os.RemoteException;

/**
 * 支付服务的 Binder，调用方绑定 PayService 后拿到它
 */
public abstract class RemoteServiceStub extends Binder {

	public abstract void registerCallback(PayCallback cb) throws RemoteException;

	public abstract void unregisterCallback(PayCallback cb) throws RemoteException;

	/** 阻塞直到支付结束，返回支付结果的 JSON 串 */
	public abstract String pay(String info) throws RemoteException;

	public abstract String request(String requestMessage) throws RemoteException;

	public abstract String getInfo() throws RemoteException;
}
