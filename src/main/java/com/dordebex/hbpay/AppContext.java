package com.dordebex.hbpay;

import com.dordebex.hbpay.application.ECApplication;
import com.dordebex.hbpay.vo.ShareConfigVo;

/**
 * 全局上下文：由 ECApplication 启动时设置，提供启动配置中的分享信息
 */
public final class AppContext {
	private static final AppContext instance = new AppContext();

	private ECApplication application;

	private AppContext() {
	}

	public static AppContext getInstance() {
		return instance;
	}

	public void setApplication(ECApplication application) {
		this.application = application;
	}

	public ShareConfigVo getShareInfo() {
		return application.getSystemInfo().getShareInfo();
	}
}
