/*
 * Main-thread Runnable posted after a resource load fails. Its run is empty, so no ImageCallback
 * method is called.
 */
package com.dordebex.hbpay.imageloader;

/**
 * VO资源加载失败异步任务<br/>
 * 
 */
final class VoFailureCallback implements Runnable {

	final ImageLoader owner;

	private final ImageCallback callback;
	private final Integer position;

	VoFailureCallback(ImageLoader owner, ImageCallback callback, Integer position) {

		this.owner = owner;

		this.callback = callback;
		this.position = position;
	}

	@Override
	public final void run() {
		// 加载失败时不做处理
	}
}
