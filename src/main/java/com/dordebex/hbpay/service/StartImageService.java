package com.dordebex.hbpay.service;

/**
 * Contract published through the binder so clients can start loading the start image.
 */
public interface StartImageService {

	/**
	 * 拉取启动图片
	 * */
	public abstract void loadStartImage();
}
