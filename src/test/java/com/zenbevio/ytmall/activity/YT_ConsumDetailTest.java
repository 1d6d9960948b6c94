package com.zenbevio.ytmall.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dordebex.hbpay.TestSupport;
import com.dordebex.hbpay.act.Screens;
import com.zenbevio.secure.customize.tc58.R;
import com.zenbevio.ytmall.domain.YtConsumeInfo;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class YT_ConsumDetailTest {
	@Rule
	public final TestRule session = TestSupport.session();

	private static YT_ConsumDetail open(String status) {
		Mall.setUp();
		YtConsumeInfo info = new YtConsumeInfo();
		info.setMb_cust(Mall.PHONE);
		info.setNo_order("YT201");
		info.setMoney_order("49.50");
		info.setOwn_goods("移动北京");
		info.setDt_order("2024-03-05 10:00:00.0");
		info.setSta_order(status);
		info.setPrice_goods("50");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), YT_ConsumDetail.class).putExtra("detail", info);
		return Robolectric.buildActivity(YT_ConsumDetail.class, intent).setup().get();
	}

	@Test
	public void anUnpaidOrderIsOrderedAgainAndHandedToThePaymentModule() throws Exception {
		YT_ConsumDetail detail = open("1");
		assertEquals("移动北京-充值50元", Screens.text(detail, R.id.yt_detail_title));
		assertEquals("2024-03-05 10:00:00", Screens.text(detail, R.id.yt_time));
		assertEquals("等待付款", Screens.text(detail, R.id.yt_status));
		View pay = detail.findViewById(R.id.yt_next_step);
		assertEquals(View.VISIBLE, pay.getVisibility());

		long before = Mall.requests();
		pay.performClick();
		Dialog scanning = ShadowDialog.getLatestDialog();
		assertEquals("正在扫描支付环境", ((TextView) scanning.findViewById(R.id.id_tv_loadingmsg)).getText().toString());
		Mall.awaitRequests(before, 1);
		// the 5020 request fails; this screen has no failure handling, it keeps waiting
		assertTrue(scanning.isShowing());
		assertFalse(pay.isClickable());

		detail.onSuccess(Mall.json(Mall.ORDER));
		TestSupport.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("商户请求参数校验错误[商户编号oid_partner格式不正确]", ShadowToast.getTextOfLatestToast());
		scanning.dismiss();
	}

	@Test
	public void aPaidOrderLeadsToANewRecharge() {
		YT_ConsumDetail detail = open("0");
		assertEquals("充值成功", Screens.text(detail, R.id.yt_status));
		Button again = (Button) detail.findViewById(R.id.yt_next_step);
		assertEquals("继续充值", again.getText().toString());
		again.performClick();
		assertEquals(YT_Main.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
		assertTrue(detail.isFinishing());
	}
}
