package com.dordebex.hbpay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.os.Looper;
import android.widget.GridView;

import com.dordebex.hbpay.act.MainActivity;
import com.dordebex.hbpay.act.QcoinActivity;
import com.dordebex.hbpay.act.Screens;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShareActivityTest {
	@Rule
	public final TestRule session = TestSupport.session();

	/** From the main screen's Q币 tile: the share button, a platform, the configured text, sent through the SDK the main screen started. */
	@Test
	public void shareFromRechargeScreen() throws Exception {
		MainActivity main = Screens.main(null, 0);
		main.findViewById(R.id.home_icon_one_one).performClick();
		ShareActivity screen = Screens.open(main, QcoinActivity.class);

		screen.findViewById(R.id.topbar_btn_rightbtn).performClick();
		assertTrue(screen.pickerDialog.isShowing());
		GridView grid = (GridView) screen.pickerDialog.findViewById(R.id.share_grid);
		grid.performItemClick(null, 0, 0);
		assertTrue(screen.shareDialog.isShowing());
		assertEquals("168充值宝", screen.titleView.getText().toString());
		assertEquals("用168充值宝，充值更方便", screen.contentEdit.getText().toString());
		assertEquals("127", screen.countView.getText().toString());
		screen.sendButton.performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("请安装微信客户端！", ShadowToast.getTextOfLatestToast());

		// with the WeChat client on the device the share goes through: only the "submitted" toast shows
		PackageInfo wechat = new PackageInfo();
		wechat.packageName = "com.tencent.mm";
		shadowOf(screen.getPackageManager()).installPackage(wechat);
		screen.findViewById(R.id.topbar_btn_rightbtn).performClick();
		grid.performItemClick(null, 1, 1);
		screen.sendButton.performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("提交分享信息...", ShadowToast.getTextOfLatestToast());
		assertTrue(!screen.shareDialog.isShowing());
	}
}
