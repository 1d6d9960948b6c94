/*
 * Tracks threads in a shared list so all of them can be interrupted at once.
 */
package com.dordebex.hbpay.util;

import java.util.Iterator;
import java.util.Vector;

public final class ThreadRegistry {
	private static Vector<Thread> threads = new Vector<Thread>();

	public static void interruptAll() {
		Iterator localIterator = threads.iterator();

		while (true) {
			Thread localThread;
			if (!localIterator.hasNext()) {
				// The list is cleared only after every thread has been interrupted, so threads
				// started afterward must register again.
				threads.clear();
				return;
			}

			localThread = (Thread) localIterator.next();
			try {
				// Interrupting only sets the flag; each thread must check it to actually stop.
				localThread.interrupt();
			} catch (Exception localException) {
			}
		}
	}

	public static void register(Thread paramThread) {
		threads.add(paramThread);
	}

	public static void unregister(Thread paramThread) {
		try {
			threads.remove(paramThread);
			return;
		} catch (Exception localException) {

		}
	}
}
