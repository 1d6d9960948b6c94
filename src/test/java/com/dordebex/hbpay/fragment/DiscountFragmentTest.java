package com.dordebex.hbpay.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dordebex.hbpay.R;
import com.dordebex.hbpay.TestSupport;
import com.dordebex.hbpay.act.MainActivity;
import com.dordebex.hbpay.act.Screens;
import com.dordebex.hbpay.act.WebViewActivity;
import com.dordebex.hbpay.application.ECApplication;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DiscountFragmentTest {
	@Rule
	public final TestRule session = TestSupport.session();

	/** The discount tab: rows with their server images, a pull for more, a row opens its page; the unread count is cleared. */
	@Test
	public void listPullAndOpen() throws Exception {
		MainActivity main = Screens.main("13800000201", 0);
		assertEquals(2, ((ECApplication) main.getApplication()).getUnreadCount());
		main.findViewById(R.id.main_tab_discount).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		final ListView list = (ListView) main.findViewById(R.id.discountList);
		TestSupport.waitFor(() -> list.getVisibility() == View.VISIBLE && list.getChildCount() > 2
				&& ((ImageView) list.getChildAt(1).findViewById(R.id.discount_icon_image)).getDrawable() != null);
		assertEquals(0, ((ECApplication) main.getApplication()).getUnreadCount());
		assertEquals("充Q币九五折", ((TextView) list.getChildAt(1).findViewById(R.id.discount_topic_text)).getText().toString());

		Screens.pullDown(list);
		TestSupport.waitFor(() -> "没有新记录".equals(Screens.toast()));

		list.performItemClick(list.getChildAt(1), 1, 0);
		Intent open = shadowOf(main).getNextStartedActivity();
		assertEquals(WebViewActivity.class.getName(), open.getComponent().getClassName());
		assertEquals("http://127.0.0.1:18089/AppServer/discount2.html", open.getStringExtra("INTENT_EXTRA_URL"));
		assertEquals("充Q币九五折", open.getStringExtra("WEB_PAGE_TITLE"));
	}
}
