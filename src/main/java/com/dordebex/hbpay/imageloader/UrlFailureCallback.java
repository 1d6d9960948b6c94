/*
 * Main-thread Runnable posted after a URL load fails. Its run does nothing, so the ImageCallback
 * receives no call on failure.
 */
package com.dordebex.hbpay.imageloader;

/**
 * URL图片加载失败异步任务<br/>
 * 
 */
final class UrlFailureCallback implements Runnable {

	final ImageLoader owner;

	private final ImageCallback callback;
	private final Integer position;

	UrlFailureCallback(ImageLoader owner, ImageCallback callback, Integer position) {

		this.owner = owner;

		this.callback = callback;
		this.position = position;
	}

	@Override
	public final void run() {
		// 加载失败时不做处理
	}
}
