/*
 * Shares one fixed thread pool, created with the singleton, sized at four threads per available
 * processor.
 */
package com.dordebex.hbpay.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ThreadPoolManager {
	private static final ThreadPoolManager instance = new ThreadPoolManager();
	/**
	 * With 8 processors this gives 32 threads; tasks submitted while all are busy wait in the
	 * pool's queue.
	 */
	private ExecutorService executor = Executors.newFixedThreadPool(Runtime
			.getRuntime().availableProcessors() * 4);

	private ThreadPoolManager() {
	}

	public static ThreadPoolManager getInstance() {
		return instance;
	}

	public final void execute(Runnable paramRunnable) {

		this.executor.execute(paramRunnable);
	}

}
