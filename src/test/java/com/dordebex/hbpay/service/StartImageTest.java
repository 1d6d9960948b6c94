package com.dordebex.hbpay.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import com.dordebex.hbpay.R;
import com.dordebex.hbpay.TestSupport;
import com.dordebex.hbpay.act.WelcomeActivity;
import com.dordebex.hbpay.util.ImageUtil;

import java.io.File;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.HbpayBackend;

@RunWith(RobolectricTestRunner.class)
public class StartImageTest {
	@Rule
	public final TestRule windows = TestSupport.closeWindows();

	@Before
	public void setUp() throws Exception {
		TestSupport.startServer();
		HbpayBackend.publishVersion(1, "no");
	}

	/** The service the application binds fetches the configured start image; the next start shows it. */
	@Test
	public void startImageShownOnNextStart() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		shadowOf(Looper.getMainLooper()).idle();
		// the system connects the service the application bound to ECServiceManager
		for (ServiceConnection connection : shadowOf(app).getBoundServiceConnections()) {
			connection.onServiceConnected(new ComponentName(app, ECServiceManager.class),
					Robolectric.buildService(ECServiceManager.class).create().get().onBind(new Intent()));
		}
		final Activity first = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
		final File image = new File(ImageUtil.getImageDir() + "start.png");
		TestSupport.waitFor(() -> shadowOf(first).peekNextStartedActivity() != null && image.exists());
		assertEquals("start.png", app.getSharedPreferences("userinfo", 0).getString("appStartImageName", ""));

		Activity next = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
		BitmapDrawable shown = (BitmapDrawable) ((ImageView) next.findViewById(R.id.iv_start)).getDrawable();
		assertEquals(32, shown.getBitmap().getWidth());
	}
}
