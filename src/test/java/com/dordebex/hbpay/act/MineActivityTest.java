package com.dordebex.hbpay.act;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.dordebex.hbpay.R;
import com.dordebex.hbpay.TestSupport;
import com.dordebex.hbpay.application.ECApplication;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubs.server.HbpayBackend;

@RunWith(RobolectricTestRunner.class)
public class MineActivityTest {
	@Rule
	public final TestRule session = TestSupport.session();

	/** The account screen loads the balance, refreshes it from the title bar and opens the lottery records. */
	@Test
	public void balanceRefreshAndRows() throws Exception {
		Screens.signUp("13700000701");
		HbpayBackend.setBalance("13700000701", 30);
		((ECApplication) RuntimeEnvironment.getApplication()).setLoginName("13700000701");
		ActivityController<MineActivity> controller = Robolectric.buildActivity(MineActivity.class).create();
		MineActivity mine = controller.get();
		TextView balance = (TextView) mine.findViewById(R.id.me_balanceText);
		TestSupport.waitFor(() -> "￥ 30".equals(balance.getText().toString()));
		controller.start().resume().visible(); // the balance is loaded: resuming asks no more
		assertEquals("登录账号：13700000701", Screens.text(mine, R.id.me_loginStatusText));

		HbpayBackend.setBalance("13700000701", 45);
		mine.findViewById(R.id.topbar_btn_rightbtn).performClick();
		TestSupport.waitFor(() -> "￥ 45".equals(balance.getText().toString()));
		mine.findViewById(android.R.id.content).findViewWithTag("中奖记录").performClick();
		assertEquals(LotteryRecordActivity.class.getName(), shadowOf(mine).getNextStartedActivity().getComponent().getClassName());
	}
}
