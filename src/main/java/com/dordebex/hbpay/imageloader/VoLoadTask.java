/*
 * Worker-thread job for one resource described by a RequestConfig. After waiting out any pause, it
 * looks up the memory cache by voInfo.name, otherwise calls loadDrawableFromVo, and posts the
 * result to the main thread. While loadingEnabled is false, only positions inside
 * lowerBound..upperBound are served.
 */
package com.dordebex.hbpay.imageloader;

import android.graphics.drawable.Drawable;

import com.dordebex.hbpay.util.ErrorLogger;
import com.dordebex.hbpay.vo.RequestConfig;

import java.io.IOException;
import java.lang.ref.SoftReference;

/**
 * VO资源加载异步任务<br/>
 * 
 */
final class VoLoadTask implements Runnable {

	final ImageLoader owner;

	private final RequestConfig voInfo;
	private final Integer position;
	private final ImageCallback callback;

	VoLoadTask(ImageLoader owner, RequestConfig voInfo, Integer position, ImageCallback callback) {

		this.owner = owner;

		this.voInfo = voInfo;
		this.position = position;
		this.callback = callback;
	}

	@Override
	public final void run() {

		// Blocks on owner.lock while the loader is paused; an interrupt is logged and the task
		// continues.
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
			// The memory key is voInfo.name alone, while the file name also hashes the URL, so
			// configs that share a name share one in-memory Drawable.
			String cacheName = voInfo.name;
			// 优先读取缓存
			if (owner.drawableCache.containsKey(cacheName)) {
				SoftReference<Drawable> cacheRef = owner.drawableCache.get(cacheName);
				// A collected soft reference yields null, and the task falls through to the file
				// or network load.
				Drawable drawable = cacheRef.get();
				if (drawable != null) {
					owner.mainHandler.post(new CachedVoCallback(owner, callback, position,
							drawable));
					return;
				}
			}

			// 加载未命中则从网络读取
			try {
				Drawable drawable = ImageLoader.loadDrawableFromVo(voInfo);
				if (drawable != null) {
					// Only non-null results are cached; a null is still delivered through
					// DownloadedVoCallback.
					owner.drawableCache.put(cacheName, new SoftReference<Drawable>(drawable));
				}

				owner.mainHandler.post(new DownloadedVoCallback(owner, callback, position,
						drawable));
			} catch (IOException e) {

				// VoFailureCallback does nothing when run, so the caller's callback is not invoked
				// on failure.
				owner.mainHandler.post(new VoFailureCallback(owner, callback, position));

				ErrorLogger.logError(ImageLoader.TAG, e);
			}
		} else if (owner.running && position <= owner.upperBound && position >= owner.lowerBound) {
			// This branch runs only with loading disabled and the position inside the window;
			// positions outside it get no callback.
			String cacheName = voInfo.name;
			// 优先读取缓存
			if (owner.drawableCache.containsKey(cacheName)) {
				SoftReference<Drawable> cacheRef = owner.drawableCache.get(cacheName);
				Drawable drawable = cacheRef.get();
				if (drawable != null) {
					owner.mainHandler.post(new CachedVoCallback(owner, callback, position,
							drawable));
					return;
				}
			}

			// 加载未命中则从网络读取
			try {
				Drawable drawable = ImageLoader.loadDrawableFromVo(voInfo);
				if (drawable != null) {
					owner.drawableCache.put(cacheName, new SoftReference<Drawable>(drawable));
				}

				owner.mainHandler.post(new DownloadedVoCallback(owner, callback, position,
						drawable));
			} catch (IOException e) {

				owner.mainHandler.post(new VoFailureCallback(owner, callback, position));

				ErrorLogger.logError(ImageLoader.TAG, e);
			}
		}
	}
}
