/*
 * Main-thread Runnable that delivers a Drawable just loaded for a URL. The Drawable may be null
 * when the cached file could not be decoded.
 */
package com.dordebex.hbpay.imageloader;

import android.graphics.drawable.Drawable;

/**
 * URL图片加载回调<br/>
 * 
 */
final class DownloadedUrlCallback implements Runnable {

	final ImageLoader owner;

	private final ImageCallback callback;
	private final Integer position;
	/** 图片资源句柄 */
	private final Drawable drawable;

	DownloadedUrlCallback(ImageLoader owner, ImageCallback callback, Integer position,
			Drawable drawable) {

		this.owner = owner;

		this.callback = callback;
		this.position = position;

		this.drawable = drawable;
	}

	@Override
	public final void run() {
		// Skipped once the loader is no longer running.
		if (owner.running) {
			callback.onImageLoaded(position, drawable);
		}
	}
}
