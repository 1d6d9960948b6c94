package com.dordebex.hbpay.act;

import static com.dordebex.hbpay.act.Screens.code;
import static com.dordebex.hbpay.act.Screens.open;
import static com.dordebex.hbpay.act.Screens.text;
import static com.dordebex.hbpay.act.Screens.type;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import com.dordebex.hbpay.R;
import com.dordebex.hbpay.TestSupport;
import com.dordebex.hbpay.util.PrefsUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The legacy Q coin, Q coin monthly and QQ member screens: their SMS code and order requests. */
@RunWith(RobolectricTestRunner.class)
public class RechargeLegacyTest {
	@Rule
	public final TestRule session = TestSupport.session();

	/** A Q coin package is ordered. */
	@Test
	public void qCoinsCodeAndOrder() throws Exception {
		String phone = "13900000108";
		Screens.main(phone, 100);
		RechargeQcoinsActivity q = Robolectric.buildActivity(RechargeQcoinsActivity.class).setup().get();
		q.findViewById(R.id.rdQcoinsThirty).performClick();
		RechargeConfirmActivity confirm = order(q, phone, R.id.qcoinNextBtn);
		assertEquals("Q币直充", text(confirm, R.id.rechargeType));
		assertEquals("30", text(confirm, R.id.orderAmout));
	}

	/** Orders a month of Q coins; a cancel code is then issued, but there is nothing to cancel yet. */
	@Test
	public void qCoinMonthlyCodesOrderAndCancel() throws Exception {
		String phone = "13900000109";
		Screens.main(phone, 100);
		RechargeQbmonthActivity q = Robolectric.buildActivity(RechargeQbmonthActivity.class).setup().get();
		RechargeConfirmActivity confirm = order(q, phone, R.id.qcoinNextBtn);
		assertEquals("包月确认", text(confirm, R.id.baseTitleLabel));
		assertEquals("Q币包月", text(confirm, R.id.rechargeType));

		q.findViewById(R.id.qbhyCancelBYbtn).performClick();
		assertEquals(View.VISIBLE, q.findViewById(R.id.sv_qbmonth_cancel).getVisibility());
		q.findViewById(R.id.btnSmsVeriCode2).performClick();
		TestSupport.waitFor(() -> text(q, R.id.btnSmsVeriCode2).startsWith("还剩"));
		type(q, R.id.PaySmsCode2, code(phone, "cancelQQPerMonth"));
		q.findViewById(R.id.qbmCancelNextBtn).performClick();
		RechargeResultActivity result = open(q, RechargeResultActivity.class);
		assertEquals("您没有可以取消的包月", text(result, R.id.rechargeResult));
	}

	/** Member type and months are picked in their dialogs; the order carries both. */
	@Test
	public void qqMemberCodeAndOrder() throws Exception {
		String phone = "13900000110";
		Screens.main(phone, 100);
		RechargeQhymonthActivity q = blueDiamondSecondAmount();
		assertEquals("20", text(q, R.id.tvChoosePrice));

		RechargeConfirmActivity confirm = order(q, phone, R.id.qhymonthNextBtn);
		assertEquals("QQ会员", text(confirm, R.id.rechargeType));
		assertEquals("蓝钻贵族", text(confirm, R.id.qhyType));
		assertEquals(View.VISIBLE, confirm.findViewById(R.id.layoutQhyType).getVisibility());
	}

	/** A discount on a monthly or member product gives a price rounded to cents, with no trailing ".0". */
	@Test
	public void discountedMonthlyPrices() throws Exception {
		PrefsUtil.putPref(RuntimeEnvironment.getApplication(), "json", "{\"listMarketing\":["
				+ "{\"objid\":\"1605002\",\"content\":\"9\"},{\"objid\":\"160600302\",\"content\":\"8.5\"}]}");
		RechargeQbmonthActivity month = Robolectric.buildActivity(RechargeQbmonthActivity.class).setup().get();
		assertEquals("45", text(month, R.id.tvChoosePrice));
		assertEquals("17", text(blueDiamondSecondAmount(), R.id.tvChoosePrice));
	}

	/** The member screen with 蓝钻 and its second amount picked in their dialogs. */
	private static RechargeQhymonthActivity blueDiamondSecondAmount() {
		RechargeQhymonthActivity q = Robolectric.buildActivity(RechargeQhymonthActivity.class).setup().get();
		q.findViewById(R.id.chooseHyType).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.rlhyTypeLZ).performClick();
		q.findViewById(R.id.chooseHyAmount).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.hyAmountTwo).performClick();
		return q;
	}

	/** Asks for the code (the button counts down), types QQ number and code, and places the order. */
	private static RechargeConfirmActivity order(final Activity screen, String phone, int next) throws Exception {
		screen.findViewById(R.id.btnSmsVeriCode).performClick();
		TestSupport.waitFor(() -> text(screen, R.id.btnSmsVeriCode).startsWith("还剩"));
		type(screen, R.id.etQQnumber, "10001");
		type(screen, R.id.PaySmsCode, code(phone, "pay"));
		screen.findViewById(next).performClick();
		RechargeConfirmActivity confirm = open(screen, RechargeConfirmActivity.class);
		assertEquals("10001", text(confirm, R.id.rechargeAccout));
		return confirm;
	}
}
