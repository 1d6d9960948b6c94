package com.dordebex.hbpay.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.dordebex.hbpay.R;
import com.dordebex.hbpay.TestSupport;
import com.dordebex.hbpay.widget.BadgeView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	@Rule
	public final TestRule session = TestSupport.session();

	/**
	 * The saved login signs in silently and loads the balance, which the recharge tab shows; the
	 * badges stand over 优惠 and 消息; the tabs show their screens; the first Back only warns.
	 */
	@Test
	public void silentLoginTabsBadgesAndBack() throws Exception {
		MainActivity main = Screens.main("13700000201", 120);
		assertEquals("13700000201", main.app.getPhoneNumber());
		assertEquals("余额￥120", Screens.text(main, R.id.tv_mine));
		BadgeView badge = (BadgeView) ((ViewGroup) main.findViewById(R.id.main_tab_chat_btn).getParent()).getChildAt(1);
		assertTrue(badge.isShown());
		assertEquals("2", badge.getText().toString());
		assertEquals(main.findViewById(R.id.main_tab_discount).getLeft(), ((View) badge.getParent().getParent()).getLeft());
		assertEquals(main.findViewById(R.id.main_tab_chat).getLeft(),
				((View) main.findViewById(R.id.main_tab_mine_btn).getParent().getParent()).getLeft());

		main.findViewById(R.id.main_tab_discount).performClick();
		main.findViewById(R.id.main_tab_chat).performClick();
		main.findViewById(R.id.main_tab_mine).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertNotNull(main.findViewById(R.id.discountList));
		assertNotNull(main.findViewById(R.id.list));
		assertNotNull(main.findViewById(R.id.balanceText));

		assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertEquals("再按一次退出程序", Screens.toast());
		assertFalse(main.isFinishing());
	}
}
