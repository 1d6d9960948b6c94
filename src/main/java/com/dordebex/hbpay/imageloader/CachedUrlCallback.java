/*
 * Main-thread Runnable that hands a Drawable found in the loader's memory cache for a URL to the
 * ImageCallback.
 */
package com.dordebex.hbpay.imageloader;

import android.graphics.drawable.Drawable;

/**
 * URL图片缓存命中回调<br/>
 * 
 */
final class CachedUrlCallback implements Runnable {

	final ImageLoader owner;

	private final ImageCallback callback;
	private final Integer position;
	/** 图片资源句柄 */
	private final Drawable drawable;

	CachedUrlCallback(ImageLoader owner, ImageCallback callback, Integer position, Drawable drawable) {

		this.owner = owner;

		this.callback = callback;
		this.position = position;

		this.drawable = drawable;
	}

	@Override
	public final void run() {
		// If the loader stopped running after the post, the callback is skipped.
		if (owner.running) {
			callback.onImageLoaded(position, drawable);
		}
	}
}
