package com.dordebex.hbpay.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dordebex.hbpay.R;
import com.dordebex.hbpay.TestSupport;
import com.dordebex.hbpay.widget.CustomPrograss;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPackageManager;

@RunWith(RobolectricTestRunner.class)
public class HotGameActivityTest {
	@Rule
	public final TestRule session = TestSupport.session();

	/** The list shows each game with its icon; the button downloads the APK, hands it to the installer, then opens the game. */
	@Test
	public void downloadInstallOpen() throws Exception {
		ActivityController<HotGameActivity> controller = Robolectric.buildActivity(HotGameActivity.class).setup();
		final HotGameActivity activity = controller.get();
		TestSupport.waitFor(() -> activity.listLayout.getChildCount() == 3);
		final View item = activity.listLayout.getChildAt(0);
		assertEquals("坦克大战", ((TextView) item.findViewById(R.id.game_name)).getText().toString());
		TestSupport.waitFor(() -> item.findViewById(R.id.game_icon_img).getBackground() != null);
		final Button action = (Button) item.findViewById(R.id.game_action_btn);
		assertEquals("下载", action.getText().toString());

		action.performClick();
		assertEquals(View.VISIBLE, ((CustomPrograss) item.findViewById(R.id.game_progress_bar)).getVisibility());
		TestSupport.waitFor(() -> "安装".contentEquals(action.getText()));
		assertEquals(100, ((CustomPrograss) item.findViewById(R.id.game_progress_bar)).getProgress());
		assertTrue(activity.apkFile.length() > 8192);
		Intent install = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals(activity.apkFile.getPath(), install.getData().getPath());

		// the installer put the game on the device: back on the list it can be opened
		PackageInfo game = new PackageInfo();
		game.packageName = "com.example.tank";
		game.versionName = "1.0";
		game.applicationInfo = new ApplicationInfo();
		game.applicationInfo.packageName = game.packageName;
		ShadowPackageManager packages = shadowOf(activity.getPackageManager());
		packages.installPackage(game);
		ComponentName launcher = new ComponentName(game.packageName, game.packageName + ".Main");
		packages.addActivityIfNotPresent(launcher);
		IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
		filter.addCategory(Intent.CATEGORY_LAUNCHER);
		packages.addIntentFilterForActivity(launcher, filter);
		controller.pause().stop().restart().start().resume();
		assertEquals("运行", action.getText().toString());
		action.performClick();
		TestSupport.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
		assertEquals(launcher, shadowOf(activity).getNextStartedActivity().getComponent());
	}
}
