package com.dordebex.hbpay.act;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dordebex.hbpay.R;
import com.dordebex.hbpay.TestSupport;
import com.dordebex.hbpay.application.ECApplication;
import com.dordebex.hbpay.util.PrefsUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The legacy list screens nothing in the app starts (declared in the manifest). */
@RunWith(RobolectricTestRunner.class)
public class LegacyListsTest {
	@Rule
	public final TestRule session = TestSupport.session();

	/** Discounts with images, a pull for more, a row opens its page with the user's pay parameters. */
	@Test
	public void discountScreen() throws Exception {
		((ECApplication) RuntimeEnvironment.getApplication()).setDiscountNumber(2);
		PrefsUtil.putPref(RuntimeEnvironment.getApplication(), "loginName", "13800000401");
		final DiscountActivity activity = Robolectric.buildActivity(DiscountActivity.class).setup().get();
		assertEquals(0, ((ECApplication) activity.getApplication()).getUnreadCount());
		TestSupport.waitFor(() -> activity.listView.getVisibility() == View.VISIBLE && activity.listView.getChildCount() > 2
				&& ((ImageView) activity.listView.getChildAt(2).findViewById(R.id.discount_icon_image)).getDrawable() != null);

		Screens.pullDown(activity.listView);
		TestSupport.waitFor(() -> "没有新记录".equals(ShadowToast.getTextOfLatestToast()));

		activity.listView.performItemClick(activity.listView.getChildAt(2), 2, 0);
		Intent open = shadowOf(activity).getNextStartedActivity();
		assertEquals(WebViewActivity.class.getName(), open.getComponent().getClassName());
		assertEquals("http://127.0.0.1:18089/AppServer/discount1.html?payMethodId=1&phoneNumber=13800000401",
				open.getStringExtra("INTENT_EXTRA_URL"));
	}

	/** Messages, a pull for older ones; the unread count is cleared. */
	@Test
	public void chatScreen() throws Exception {
		((ECApplication) RuntimeEnvironment.getApplication()).setMessageNumber(2);
		final ChatActivity activity = Robolectric.buildActivity(ChatActivity.class).setup().get();
		assertEquals(0, ((ECApplication) activity.getApplication()).getTipCount());
		TestSupport.waitFor(() -> activity.listView.getVisibility() == View.VISIBLE && activity.listView.getChildCount() > 2);
		assertEquals("Q币直充已支持余额支付。",
				((TextView) activity.listView.getChildAt(2).findViewById(R.id.contentText)).getText().toString());

		Screens.pullDown(activity.listView);
		TestSupport.waitFor(() -> "没有新记录".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(4, activity.listView.getCount());
	}
}
