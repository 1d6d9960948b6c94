package com.dordebex.hbpay.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.dordebex.hbpay.R;
import com.dordebex.hbpay.TestSupport;
import com.dordebex.hbpay.act.Screens;
import com.dordebex.hbpay.act.WelcomeActivity;
import com.dordebex.hbpay.util.ImageUtil;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartImageTest {
	@Rule
	public final TestRule session = TestSupport.session();

	/** The service the application binds fetches the configured start image; the next start shows it. */
	@Test
	public void startImageShownOnNextStart() throws Exception {
		Screens.connectServices();
		final Activity first = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
		final File image = new File(ImageUtil.getImageDir() + "start.png");
		TestSupport.waitFor(() -> shadowOf(first).peekNextStartedActivity() != null && image.exists());
		assertEquals("start.png", first.getSharedPreferences("userinfo", 0).getString("appStartImageName", ""));

		Activity next = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
		BitmapDrawable shown = (BitmapDrawable) ((ImageView) next.findViewById(R.id.iv_start)).getDrawable();
		assertEquals(32, shown.getBitmap().getWidth());
	}
}
