package com.dordebex.hbpay;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import stubs.server.StubServer;

/** Starts the stand-in server where the app's app_host setting points, and waits on the app. */
public final class TestSupport {
	public interface Condition {
		boolean holds();
	}

	private TestSupport() {
	}

	public static void startServer() throws Exception {
		String host = RuntimeEnvironment.getApplication().getString(R.string.app_host);
		StubServer.start(Integer.parseInt(host.substring(host.lastIndexOf(':') + 1)));
		StubServer.setPaid(false);
	}

	/** Runs the main looper until the condition holds: replies come from the server's threads. */
	public static void waitFor(Condition condition) throws InterruptedException {
		long end = System.currentTimeMillis() + 15000;
		while (System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.holds()) {
				return;
			}
			Thread.sleep(20);
		}
		fail("condition not reached");
	}
}
