package com.dordebex.hbpay.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dordebex.hbpay.R;
import com.dordebex.hbpay.TestSupport;
import com.dordebex.hbpay.act.MainActivity;
import com.dordebex.hbpay.act.Screens;
import com.dordebex.hbpay.application.ECApplication;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChatFragmentTest {
	@Rule
	public final TestRule session = TestSupport.session();

	/** The message tab: the user's messages (HTML shown as text), a pull for older ones; the unread count is cleared. */
	@Test
	public void listPullAndUnread() throws Exception {
		MainActivity main = Screens.main("13800000301", 0);
		assertEquals(2, ((ECApplication) main.getApplication()).getTipCount());
		main.findViewById(R.id.main_tab_chat).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(0, ((ECApplication) main.getApplication()).getTipCount());
		final ListView list = (ListView) main.findViewById(R.id.list);
		TestSupport.waitFor(() -> list.getVisibility() == View.VISIBLE && list.getChildCount() > 2);
		assertEquals("欢迎使用168充值宝！", ((TextView) list.getChildAt(1).findViewById(R.id.contentText)).getText().toString());

		Screens.pullDown(list);
		TestSupport.waitFor(() -> "没有新记录".equals(Screens.toast()));
		assertEquals(4, list.getCount());
	}

	/** Without a network the main screen's requests answer 100 locally; the tab shows its message. */
	@Test
	public void noNetworkShowsTheMessage() throws Exception {
		MainActivity main = Screens.main(null, 0);
		shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		main.findViewById(R.id.main_tab_chat).performClick();
		TestSupport.waitFor(() -> main.getString(R.string.net_error).equals(Screens.toast()));
	}
}
