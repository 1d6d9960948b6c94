/*
 * Process-wide holder of caches. getInstance lazily creates a single CacheManager using
 * double-checked locking on the class. The instance owns a plain value map plus two 64-entry
 * caches, one for objects and one for bitmaps.
 */
package com.dordebex.hbpay.core;

import android.graphics.Bitmap;

import java.util.HashMap;
import java.util.Map;

/**
 * [core]缓存管理器<br/>
 * 
 */
public class CacheManager {

	/** 单例 */
	private static CacheManager instance;

	/** 取值集合 */
	private Map<String, Object> values = new HashMap<String, Object>();
	/** 对象缓存 */
	private Cache<Object> objectCache = new Cache<Object>(64l);
	/** bitmap缓存 */
	private Cache<Bitmap> bitmapCache;

	{
		bitmapCache = new Cache<Bitmap>(64l);
	}

	/**
	 * 获取单例<br/>
	 * 
	 * @return CacheManager实例
	 */
	public static CacheManager getInstance() {
		if (instance == null) {
			synchronized (CacheManager.class) {
				if (instance == null) {
					instance = new CacheManager();
				}
			}
		}

		return instance;
	}

	/**
	 * 清除运行时缓存<br/>
	 * 
	 */
	public final void clearCaches() {
		// Only objectCache is emptied; values and bitmapCache keep their entries.
		objectCache.clear();
	}

}
