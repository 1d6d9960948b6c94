package com.dordebex.hbpay.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.dordebex.hbpay.R;
import com.dordebex.hbpay.TestSupport;
import com.dordebex.hbpay.act.MainActivity;
import com.dordebex.hbpay.act.QcoinActivity;
import com.dordebex.hbpay.act.Screens;
import com.dordebex.hbpay.act.WebViewActivity;
import com.dordebex.hbpay.widget.MyGallery;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RechargeFragmentTest {
	@Rule
	public final TestRule session = TestSupport.session();

	/** The recharge tab: the server's advert image in the banner, the advert opens in the web screen, the tiles, the balance. */
	@Test
	public void bannerTilesAndBalance() throws Exception {
		final MainActivity main = Screens.main("13800000101", 88);
		final MyGallery gallery = (MyGallery) main.findViewById(R.id.banner_gallery);
		TestSupport.waitFor(() -> shadowOf(((ImageView) gallery.getAdapter().getView(0, null, gallery)).getDrawable())
				.getCreatedFromResId() != R.drawable.no_advert);

		gallery.performItemClick(gallery.getAdapter().getView(0, null, gallery), 0, 0);
		WebViewActivity web = Screens.open(main, WebViewActivity.class);
		assertEquals("http://127.0.0.1:18089/AppServer/advert1.html?payMethodId=1&phoneNumber=13800000101",
				shadowOf((android.webkit.WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());

		main.findViewById(R.id.home_icon_one_one).performClick();
		Screens.open(main, QcoinActivity.class);
		main.findViewById(R.id.home_icon_two_one).performClick();
		assertEquals("敬请期待！！", Screens.toast());

		// the balance loaded at login shows when the tab comes back
		main.findViewById(R.id.main_tab_mine).performClick();
		main.findViewById(R.id.main_tab_recharge).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		TextView balance = (TextView) main.findViewById(R.id.tv_mine);
		assertEquals("余额￥88", balance.getText().toString());
		balance.performClick();
		assertTrue(((RadioButton) main.findViewById(R.id.main_tab_mine)).isChecked());
	}
}
