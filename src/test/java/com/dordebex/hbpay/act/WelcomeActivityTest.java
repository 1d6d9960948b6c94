package com.dordebex.hbpay.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import com.dordebex.hbpay.CustomAlertDialog;
import com.dordebex.hbpay.R;
import com.dordebex.hbpay.TestSupport;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.HbpayBackend;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {
	@Rule
	public final TestRule session = TestSupport.session();

	@Before
	public void setUp() {
		Screens.connectServices();
	}

	/** The launcher loads the config, the first start walks the guide, then the main screen shows its tabs. */
	@Test
	public void launcherReachesMainScreenThroughGuide() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		assertEquals(WelcomeActivity.class.getName(), launch.getComponent().getClassName());

		Activity welcome = Robolectric.buildActivity(WelcomeActivity.class, launch).setup().get();
		Activity guide = Screens.open(welcome, GuideActivity.class);
		((android.support.v4.view.ViewPager) guide.findViewById(R.id.whatsnew_viewpager)).setCurrentItem(2);
		shadowOf(Looper.getMainLooper()).idle();
		guide.findViewById(R.id.btn_active_enter).performClick();
		MainActivity main = Screens.open(guide, MainActivity.class);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("充值", ((RadioButton) main.findViewById(R.id.main_tab_recharge)).getText().toString());
		assertEquals("优惠", ((RadioButton) main.findViewById(R.id.main_tab_discount)).getText().toString());
		assertEquals("消息", ((RadioButton) main.findViewById(R.id.main_tab_chat)).getText().toString());
		assertEquals("我的", ((RadioButton) main.findViewById(R.id.main_tab_mine)).getText().toString());
		assertTrue(((RadioButton) main.findViewById(R.id.main_tab_recharge)).isChecked());
		// the recharge tab shows the business captions of the loaded config
		TextView caption = (TextView) main.findViewById(R.id.home_icon_one_one).findViewById(R.id.tv_bottom);
		assertEquals("Q币直充", caption.getText().toString());
	}

	/**
	 * A newer version asks to upgrade and may be skipped, and then shows on the Mine tab's 版本更新
	 * row; more than one version ahead it may not be skipped.
	 */
	@Test
	public void newerVersionAsksToUpgrade() throws Exception {
		RuntimeEnvironment.getApplication().getSharedPreferences("userinfo", 0).edit()
				.putBoolean("appGuideBrowsed", true).commit();
		HbpayBackend.publishVersion(2, "no");
		Activity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
		TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof CustomAlertDialog);
		Dialog upgrade = ShadowDialog.getLatestDialog();
		assertEquals("升级", ((Button) upgrade.findViewById(R.id.positiveButton)).getText().toString());
		upgrade.findViewById(R.id.negativeButton).performClick();
		MainActivity main = Screens.open(welcome, MainActivity.class);
		main.findViewById(R.id.main_tab_mine).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		View hint = main.getWindow().getDecorView().findViewWithTag("版本更新").findViewById(R.id.mineNewVersion);
		assertTrue(hint.isShown());
		assertEquals("1.1", ((TextView) hint).getText().toString());

		HbpayBackend.publishVersion(3, "no");
		Robolectric.buildActivity(WelcomeActivity.class).setup();
		TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != upgrade);
		assertEquals(View.GONE, ShadowDialog.getLatestDialog().findViewById(R.id.negativeButton).getVisibility());
	}

	/** Without a network the launcher offers the settings or to exit. */
	@Test
	public void noNetworkOffersSettingsOrExit() {
		shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		Activity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals("设置", ((Button) dialog.findViewById(R.id.positiveButton)).getText().toString());
		dialog.findViewById(R.id.positiveButton).performClick();
		assertEquals("android.settings.WIRELESS_SETTINGS", shadowOf(welcome).getNextStartedActivity().getAction());
		dialog.findViewById(R.id.negativeButton).performClick();
		assertTrue(welcome.isFinishing());
	}
}
