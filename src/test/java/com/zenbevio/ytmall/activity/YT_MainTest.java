package com.zenbevio.ytmall.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dordebex.hbpay.TestSupport;
import com.dordebex.hbpay.act.Screens;
import com.zenbevio.secure.customize.tc58.R;
import com.zenbevio.secure.customize.tc58.widget.LLLoadingProgressDialog;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class YT_MainTest {
	@Rule
	public final TestRule session = TestSupport.session();

	private YT_Main main;
	private EditText input;
	private TextView hint;

	@Before
	public void start() {
		Mall.setUp();
		main = Robolectric.buildActivity(YT_Main.class).setup().get();
		input = (EditText) main.findViewById(R.id.input_phonenumb);
		hint = (TextView) main.findViewById(R.id.txt_hint);
	}

	/** Types a whole number; the 2020 lookup it sends fails (the order server's address is blank). */
	private void lookUp(String number) throws Exception {
		long before = Mall.requests();
		input.setText(number);
		Dialog loading = ShadowDialog.getLatestDialog();
		assertTrue(loading instanceof LLLoadingProgressDialog && loading.isShowing());
		assertEquals("正在加载中", ((TextView) loading.findViewById(R.id.id_tv_loadingmsg)).getText().toString());
		Mall.awaitRequests(before, 1);
		assertFalse(loading.isShowing());
	}

	@Test
	public void aNumberIsFormattedAsTypedMarkedWhenInvalidAndLookedUp() throws Exception {
		assertEquals("手机充值", Screens.text(main, R.id.yt_txt_title));
		input.setText("12");
		assertEquals(main.getString(R.string.yt_error_input), hint.getText().toString());
		assertEquals(main.getResources().getColor(R.color.yt_stand_light_red), hint.getCurrentTextColor());
		input.setText("1380");
		assertEquals("138 0", input.getText().toString());
		assertEquals(main.getString(R.string.yt_select_products), hint.getText().toString());
		lookUp("+86 138-0013-8000");
		assertEquals("138 0013 8000", input.getText().toString());
		assertEquals(View.INVISIBLE, main.findViewById(R.id.yt_txt_belong).getVisibility());
		assertFalse(main.findViewById(R.id.lay_mony50).isClickable());
		main.onSuccess(Mall.json("{ret_code:'2001',transcode:'2020'}"));
		assertEquals(main.getString(R.string.yt_error_input), hint.getText().toString());
	}

	@Test
	public void anAmountIsChosenAndTheOrderHandedToThePaymentModule() throws Exception {
		lookUp(Mall.PHONE);
		main.onSuccess(Mall.json(Mall.GOODS));
		assertEquals("号码归属：移动北京", Screens.text(main, R.id.yt_txt_belong));
		LinearLayout fifty = (LinearLayout) main.findViewById(R.id.lay_mony50);
		assertEquals("【9.9折】", ((TextView) fifty.getChildAt(1)).getText().toString());
		assertEquals("充值面额50元 实付金额49.50元", hint.getText().toString());
		assertFalse(main.findViewById(R.id.lay_mony10).isClickable());
		main.findViewById(R.id.lay_mony100).performClick();
		assertEquals("充值面额100元 实付金额99.00元", hint.getText().toString());

		long before = Mall.requests();
		View next = main.findViewById(R.id.yt_next_step);
		next.performClick();
		Dialog scanning = ShadowDialog.getLatestDialog();
		assertEquals("正在扫描支付环境", ((TextView) scanning.findViewById(R.id.id_tv_loadingmsg)).getText().toString());
		assertFalse(next.isClickable());
		Mall.awaitRequests(before, 1);
		assertFalse(scanning.isShowing());
		assertTrue(next.isClickable());

		main.onSuccess(Mall.json(Mall.ORDER));
		TestSupport.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("商户请求参数校验错误[商户编号oid_partner格式不正确]", ShadowToast.getTextOfLatestToast());
		assertFalse(main.isFinishing());
	}

	@Test
	public void aNumberIsPickedFromContactsAndAnOverLongOneRejected() throws Exception {
		long before = Mall.requests();
		Screens.pickContact(main, main.findViewById(R.id.btn_commu_book), "+86 138-0013-8000");
		assertEquals("138 0013 8000", input.getText().toString());
		Mall.awaitRequests(before, 1);
		Screens.pickContact(main, main.findViewById(R.id.btn_commu_book), "138001380001");
		assertEquals("", input.getText().toString());
		assertEquals(main.getString(R.string.yt_error_input), hint.getText().toString());
	}

	@Test
	public void customerServiceIsDialled() {
		main.findViewById(R.id.yt_service_phone).performClick();
		Intent dial = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:" + main.getString(R.string.yt_service_phone), dial.getDataString());
	}

	@Test
	public void theBillsOpenAndCloseAgain() throws Exception {
		main.findViewById(R.id.yt_btn_right).performClick();
		Intent bills = shadowOf(main).getNextStartedActivity();
		long before = Mall.requests();
		YT_CosumeList list = Robolectric.buildActivity(YT_CosumeList.class, bills).setup().get();
		assertEquals("账单查询", ((TextView) list.findViewById(R.id.yt_txt_title)).getText().toString());
		Mall.awaitRequests(before, 1);
		list.findViewById(R.id.yt_btn_back).performClick();
		assertTrue(list.isFinishing());
	}
}
