package com.dordebex.hbpay.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.dordebex.hbpay.R;
import com.dordebex.hbpay.TestSupport;
import com.dordebex.hbpay.act.LoginActivity;
import com.dordebex.hbpay.act.MainActivity;
import com.dordebex.hbpay.act.RecommendorActivity;
import com.dordebex.hbpay.act.Screens;
import com.dordebex.hbpay.util.PrefsUtil;

import java.io.File;
import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.HbpayBackend;

@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {
	@Rule
	public final TestRule session = TestSupport.session();

	/** The tab shows the account and balance, refreshes it, and logs out, which drops the user and the balance shown. */
	@Test
	public void balanceRefreshAndLogout() throws Exception {
		MainActivity main = Screens.main("13700000601", 80);
		main.findViewById(R.id.main_tab_mine).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("登录账号：13700000601", Screens.text(main, R.id.accountText));
		TextView balance = (TextView) main.findViewById(R.id.balanceText);
		assertEquals("￥ 80", balance.getText().toString());
		HbpayBackend.setBalance("13700000601", 95);
		main.findViewById(R.id.imageView).performClick();
		TestSupport.waitFor(() -> "￥ 95".equals(balance.getText().toString()));
		assertTrue(main.findViewById(R.id.imageView).isEnabled());

		main.findViewById(R.id.logout).performClick();
		assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		assertEquals("", PrefsUtil.getPref(main, "password"));
		assertFalse(main.app.isLoggedIn());
		main.findViewById(R.id.main_tab_recharge).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("登录后查看余额", Screens.text(main, R.id.tv_mine));
	}

	/** A newer version offers the upgrade, which downloads the APK and hands it to the installer. */
	@Test
	public void updateDownloadsTheApk() throws Exception {
		MainActivity main = Screens.main("13700000602", 80);
		HbpayBackend.publishVersion(2, "no");
		Screens.mineRow(main, "版本更新");
		TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null
				&& ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton) != null);
		Dialog upgrade = ShadowDialog.getLatestDialog();
		assertTrue(Screens.shown(upgrade.getWindow().getDecorView()).contains("最新版本号：1.1"));
		upgrade.findViewById(R.id.positiveButton).performClick();
		Intent install = Screens.next(main);
		assertEquals("application/vnd.android.package-archive", install.getType());
		assertEquals(22, new File(install.getData().getPath()).length());
	}

	/** The referrer row checks for a referrer; one picked from the contacts (after a wrong one typed) is submitted. */
	@Test
	public void referrerFromContacts() throws Exception {
		MainActivity main = Screens.main("13700000603", 80);
		Screens.mineRow(main, "推荐人");
		RecommendorActivity referrer = Screens.open(main, RecommendorActivity.class);
		assertTrue(Screens.shown(referrer.getWindow().getDecorView()).contains("您还没有推荐人"));

		EditText phone = (EditText) referrer.findViewById(R.id.phone);
		phone.setText("12345");
		assertEquals("123 45", phone.getText().toString());
		assertEquals("请输入正确的手机号码！！", phone.getError().toString());
		referrer.findViewById(R.id.submit_bt).performClick();
		assertEquals("请输入正确的手机号码！！", Screens.toast());
		assertFalse(referrer.findViewById(R.id.submit_bt).isEnabled());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

		Screens.pickContact(referrer, referrer.findViewById(R.id.contact_bt), "+86 137-0000-0699");
		assertEquals("13700000699", phone.getText().toString());
		referrer.findViewById(R.id.submit_bt).performClick();
		TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null
				&& Screens.shown(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("推荐人提交成功"));
		ShadowDialog.getLatestDialog().findViewById(R.id.negativeButton).performClick();
		assertTrue(referrer.isFinishing());
	}
}
