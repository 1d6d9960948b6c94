package com.dordebex.hbpay.util;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * Sets busy for about 2 seconds after start(), for example to ignore repeated taps.
 */
public final class DelayedFlagTask {
	boolean busy = false;
	private Runnable resetTask = new BusyResetTask(this);

	public final void start() {
		// Every call starts a new HandlerThread that quits once busy is reset.
		busy = true;
		final HandlerThread localHandlerThread = new HandlerThread("doTask");
		localHandlerThread.start();
		new Handler(localHandlerThread.getLooper()).postDelayed(new Runnable() {
			public void run() {
				resetTask.run();
				localHandlerThread.quit();
			}
		}, 2000L);
	}

	public final boolean isBusy() {
		return busy;
	}
}
