package com.dordebex.hbpay.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;

import com.dordebex.hbpay.R;
import com.dordebex.hbpay.TestSupport;
import com.dordebex.hbpay.act.MainActivity;
import com.dordebex.hbpay.act.Screens;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
public class MyGalleryTest {
	@Rule
	public final TestRule session = TestSupport.session();

	/** Each tick of the banner's timer steps on to the next advert, and from the last back to the first. */
	@Test
	public void bannerStepsOnAndWraps() throws Exception {
		MainActivity main = Screens.main(null, 0);
		MyGallery gallery = (MyGallery) main.findViewById(R.id.banner_gallery);
		TestSupport.waitFor(() -> gallery.getCount() == 2);
		gallery.stopTimer(); // its ticks are sent here instead
		gallery.handler.sendEmptyMessage(1);
		frames();
		assertEquals(1, gallery.getSelectedItemPosition());
		gallery.handler.sendEmptyMessage(1);
		frames();
		assertEquals(0, gallery.getSelectedItemPosition());
	}

	/** Runs the main looper's tasks one a frame, 20 ms apart, for two seconds: the gallery scrolls a step a frame. */
	private static void frames() {
		ShadowLooper looper = shadowOf(Looper.getMainLooper());
		for (int i = 0; i < 100; i++) {
			ShadowSystemClock.advanceBy(Duration.ofMillis(20));
			Duration next = looper.getNextScheduledTaskTime();
			if (!next.isZero() && next.toMillis() <= SystemClock.uptimeMillis()) {
				looper.runOneTask();
			}
		}
	}
}
