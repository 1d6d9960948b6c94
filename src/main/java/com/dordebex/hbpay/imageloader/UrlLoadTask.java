/*
 * Worker-thread job for one URL image request. It waits while the loader is paused, then serves
 * the image from the memory cache or loads it through loadDrawableFromUrl, and posts the result to
 * the main thread. While loadingEnabled is set every position loads; otherwise only positions
 * inside the visible window do.
 */
package com.dordebex.hbpay.imageloader;

import android.graphics.drawable.Drawable;

import com.dordebex.hbpay.util.ErrorLogger;

import java.io.IOException;
import java.lang.ref.SoftReference;

/**
 * URL图片加载异步任务<br/>
 * 
 */
final class UrlLoadTask implements Runnable {

	final ImageLoader owner;

	private final String url;
	private final Integer position;
	private final ImageCallback callback;

	UrlLoadTask(ImageLoader owner, String url, Integer position, ImageCallback callback) {

		this.owner = owner;

		this.url = url;
		this.position = position;
		this.callback = callback;
	}

	@Override
	public final void run() {

		// A paused loader blocks this worker on owner.lock until another thread calls notify. An
		// interrupt is logged and the task goes on to the checks below.
		if (!owner.running) {
			synchronized (owner.lock) {
				try {
					owner.lock.wait();
				} catch (InterruptedException e) {
					ErrorLogger.logError(ImageLoader.TAG, e);
				}
			}
		}

		if (owner.running && owner.loadingEnabled) {
			// 优先读取缓存
			if (owner.drawableCache.containsKey(url)) {
				// A cleared soft reference gives null here, and the task then falls through to
				// reload from the file or the network.
				SoftReference<Drawable> cacheRef = owner.drawableCache.get(url);
				Drawable drawable = cacheRef.get();
				if (drawable != null) {
					owner.mainHandler.post(new CachedUrlCallback(owner, callback, position,
							drawable));
					return;
				}
			}

			// 加载未命中则从网络读取
			try {
				// Blocks this worker while the file is read or downloaded.
				Drawable drawable = ImageLoader.loadDrawableFromUrl(url);
				if (drawable != null) {
					// A null Drawable is not cached, but it is still posted below.
					owner.drawableCache.put(url, new SoftReference<Drawable>(drawable));
				}

				owner.mainHandler.post(new DownloadedUrlCallback(owner, callback, position,
						drawable));
			} catch (IOException e) {

				// The posted failure Runnable does nothing, so the ImageCallback gets no call on
				// failure; the exception is only logged.
				owner.mainHandler.post(new UrlFailureCallback(owner, callback, position));

				ErrorLogger.logError(ImageLoader.TAG, e);
			}
		} else if (owner.running && position <= owner.upperBound && position >= owner.lowerBound) {
			// 优先读取缓存
			if (owner.drawableCache.containsKey(url)) {
				// Reached only when loading is disabled and the position is in the window. With
				// bounds 0..9, position 4 loads as above, while position 12 is dropped with no
				// callback.
				SoftReference<Drawable> cacheRef = owner.drawableCache.get(url);
				Drawable drawable = cacheRef.get();
				if (drawable != null) {
					owner.mainHandler.post(new CachedUrlCallback(owner, callback, position,
							drawable));
					return;
				}
			}

			// 加载未命中则从网络读取
			try {
				Drawable drawable = ImageLoader.loadDrawableFromUrl(url);
				if (drawable != null) {
					owner.drawableCache.put(url, new SoftReference<Drawable>(drawable));
				}

				owner.mainHandler.post(new DownloadedUrlCallback(owner, callback, position,
						drawable));
			} catch (IOException e) {

				owner.mainHandler.post(new UrlFailureCallback(owner, callback, position));

				ErrorLogger.logError(ImageLoader.TAG, e);
			}
		}
	}
}
