package com.dordebex.hbpay;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.WindowManagerGlobal;

import com.alipay.sdk.app.PayTask;
import com.android.internal.policy.DecorView;

import org.junit.rules.ExternalResource;
import org.junit.rules.TestRule;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import stubs.server.HbpayBackend;
import stubs.server.StubServer;

/** Starts the stand-in server where the app's app_host setting points, and waits on the app. */
public final class TestSupport {
	public interface Condition {
		boolean holds();
	}

	private TestSupport() {
	}

	/** Starts the server once, and sets back what a test may switch: unpaid, version 1 published, Alipay unpaid. */
	public static void startServer() throws Exception {
		String host = RuntimeEnvironment.getApplication().getString(R.string.app_host);
		StubServer.start(Integer.parseInt(host.substring(host.lastIndexOf(':') + 1)));
		StubServer.setPaid(false);
		HbpayBackend.publishVersion(1, "no");
		PayTask.setPaid(false);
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

	/**
	 * Around each test: the server started before it; after it, the windows (screens, dialogs) it
	 * leaves open closed, so that what their timers and late replies still post cannot lay them out
	 * while the next test is being set up.
	 */
	public static TestRule session() {
		return new ExternalResource() {
			@Override
			protected void before() throws Exception {
				startServer();
			}

			@Override
			protected void after() {
				for (Dialog dialog : new ArrayList<Dialog>(ShadowDialog.getShownDialogs())) {
					dialog.dismiss();
				}
				WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
				for (View view : new ArrayList<View>(windows.getWindowViews())) {
					if (view instanceof DecorView) {
						windows.removeView(view, true);
					}
				}
			}
		};
	}
}
