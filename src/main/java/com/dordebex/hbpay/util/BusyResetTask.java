/*
 * Clears the owning DelayedFlagTask's busy flag each time it runs.
 */
package com.dordebex.hbpay.util;

final class BusyResetTask implements Runnable {
	final DelayedFlagTask owner;

	BusyResetTask(DelayedFlagTask delayedflagtask) {
		owner = delayedflagtask;
	}

	@Override
	public final void run() {
		owner.busy = false;
	}
}
