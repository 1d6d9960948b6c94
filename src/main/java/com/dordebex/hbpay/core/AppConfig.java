package com.dordebex.hbpay.core;

import com.dordebex.hbpay.R;
import com.dordebex.hbpay.util.ActivityHolder;

/**
 * 服务端地址配置<br/>
 * 取自设置 app_host（主机:端口），基础地址为 http://主机:端口/AppServer/
 */
public final class AppConfig {

	private static AppConfig instance = null;

	/** 服务端主机 */
	private final String host;
	/** 服务端端口 */
	private final int port;

	private AppConfig(String appHost) {
		int i = appHost.lastIndexOf(':');
		host = appHost.substring(0, i);
		port = Integer.parseInt(appHost.substring(i + 1));
	}

	/**
	 * 首次调用时须已有界面在 ActivityHolder 中
	 */
	public static synchronized AppConfig getInstance() {
		if (instance == null) {
			instance = new AppConfig(ActivityHolder.getActivity().getString(R.string.app_host));
		}
		return instance;
	}

	public String getHost() {
		return host;
	}

	public int getPort() {
		return port;
	}

	public String getBaseUrl() {
		return "http://" + host + ":" + port + "/AppServer/";
	}

	public String getServerUrl() {
		return getBaseUrl();
	}
}
