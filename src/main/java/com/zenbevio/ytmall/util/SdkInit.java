package com.zenbevio.ytmall.util;

/**
 * 商城模块配置（单例）
 */
public final class SdkInit {

	private static SdkInit instance = null;

	private SdkInit() {
	}

	public static SdkInit getInstance() {
		if (instance == null) {
			instance = new SdkInit();
		}
		return instance;
	}
}
