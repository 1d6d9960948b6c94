/*
 * Bounded string-keyed map built on LinkedHashMap. get, put and size all run under one
 * ReentrantLock, and removeEldestEntry drops the oldest entry once size exceeds maxSize. The
 * size-taking constructor switches the map to access order, so the least recently read or written
 * key is evicted first. The default constructor keeps insertion order with a limit of 1024.
 */
package com.dordebex.hbpay.core;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * [core]对象缓存存储器<br/>
 * 
 */
public class Cache<T> extends LinkedHashMap<String, T> {

	/** serialVersionUID */
	private static final long serialVersionUID = -9043678473927962851L;

	/** 访问锁 */
	private final Lock lock = new ReentrantLock();
	/** 最大缓存个数 */
	private long maxSize = 1024l;

	/**
	 * 默认构造器<br/>
	 */
	public Cache() {

	}

	/**
	 * 带参数的构造器<br/>
	 * 
	 * @param maxSize 最大缓存个数
	 */
	public Cache(long maxSize) {

		// true selects access order: each get or put moves its key to the end, so eviction removes
		// the least recently used key.
		super(16, 0.75f, true);

		this.maxSize = maxSize;
	}

	@Override
	public T get(Object key) {
		try {
			lock.lock();

			return super.get(key);
		} finally {
			lock.unlock();
		}
	}

	@Override
	public T put(String key, T value) {
		try {
			lock.lock();

			return super.put(key, value);
		} finally {
			lock.unlock();
		}
	}

	@Override
	protected boolean removeEldestEntry(Map.Entry<String, T> eldest) {

		// Called by put after the new entry is inserted. size() takes the lock again, which a
		// ReentrantLock allows on the same thread. With maxSize 64, adding the 65th distinct key
		// removes one entry, leaving 64.
		return size() > maxSize;
	}

	@Override
	public int size() {
		try {
			lock.lock();
			return super.size();
		} finally {
			lock.unlock();
		}
	}
}
