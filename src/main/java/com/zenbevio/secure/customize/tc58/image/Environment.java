/*
 * Supplies the server addresses as static state: getServerUrl chooses one of two Base64-encoded
 * addresses by LoaderConfig.enabledFlag, and init builds baseUrl from the app_host string
 * resource. getBaseUrl returns an empty string until init has run.
 */
package com.zenbevio.secure.customize.tc58.image;

import android.content.Context;

/**
 * 开发环境
 */
public final class Environment {

	/**
	 * 单例模式
	 */
	private static Environment instance = null;

	/**
	 * 支付请求的服务地址
	 */
	private static String baseUrl = "";
	
	private Environment() {
	}
	
	public static Environment getInstance() {
		if(instance == null) {
			instance = new Environment();
		}
		return instance;
	}
	
	public static String getServerUrl() {
		String url = "";
		try {
			if(LoaderConfig.enabledFlag) {
				url = new String(Base64Decoder.decode("aHR0cHM6Ly90ZXN0LnlpbnRvbmcuY29tLmNuL3NlY3VyZV9zZXJ2ZXI="));
			} else {
				url = new String(Base64Decoder.decode("aHR0cHM6Ly95aW50b25nLmNvbS5jbi9zZWN1cmVfc2VydmVy"));
			}
		} catch (Exception e) {
			// A decode failure is only logged, so the caller gets an empty string.
			e.printStackTrace();
		}
		return url;
	}
	
	/**
	 * 按名称读取应用的 app_host 设置，支付请求发往 http://app_host/pay/
	 */
	public static void init(Context context) {
		// The resource is looked up by name at runtime, and a missing app_host makes getString
		// throw.
		String host = context.getString(context.getResources().getIdentifier("app_host", "string", context.getPackageName()));
		baseUrl = "http://" + host + "/pay/";
	}

	public static String getBaseUrl() {
		return baseUrl;
	}

	@Override
	public final int hashCode() {
		return super.hashCode();
	}

}
