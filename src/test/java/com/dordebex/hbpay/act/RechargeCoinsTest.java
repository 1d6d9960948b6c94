package com.dordebex.hbpay.act;

import static com.dordebex.hbpay.act.Screens.code;
import static com.dordebex.hbpay.act.Screens.open;
import static com.dordebex.hbpay.act.Screens.text;
import static com.dordebex.hbpay.act.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.GridView;

import com.dordebex.hbpay.R;
import com.dordebex.hbpay.TestSupport;
import com.dordebex.hbpay.util.PrefsUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class RechargeCoinsTest {
	@Rule
	public final TestRule session = TestSupport.session();

	/** More recharge: K coins are still to come; TM coins get a code, take an order, confirm and pay. */
	@Test
	public void tmCoinsOrderedAndPaid() throws Exception {
		final String phone = "13900000106";
		Screens.main(phone, 100);
		MoreRechargeActivity more = Robolectric.buildActivity(MoreRechargeActivity.class).setup().get();
		GridView grid = (GridView) more.findViewById(R.id.togethertheme_grid_view);
		grid.performItemClick(null, 1, 1);
		ExpectActivity expect = open(more, ExpectActivity.class);
		expect.findViewById(R.id.left_button).performClick();
		assertTrue(expect.isFinishing());
		grid.performItemClick(null, 0, 0);
		RechargeTMcoinsActivity tm = open(more, RechargeTMcoinsActivity.class);
		// 30 at the 9.8 discount the startup config publishes for product 16032
		assertEquals("29.40", text(tm, R.id.pay_amount));

		tm.findViewById(R.id.btn_get_sms).performClick();
		type(tm, R.id.et_target_number, "52013140");
		type(tm, R.id.sms_code_input, code(phone, "pay"));
		tm.findViewById(R.id.btnTmPay).performClick();

		RechargeConfirmActivity confirm = open(tm, RechargeConfirmActivity.class);
		assertEquals("淘米币", text(confirm, R.id.rechargeType));
		assertEquals("29.40", text(confirm, R.id.orderAmout));
		StubServer.setPaid(true);
		confirm.findViewById(R.id.btnPay).performClick();
		RechargeResultActivity result = open(confirm, RechargeResultActivity.class);
		assertEquals(View.GONE, result.findViewById(R.id.rechargeStatusLayout).getVisibility());
		assertEquals("52013140", PrefsUtil.getPref(result, "tmNumber"));
	}

	/** V coins: an order the server refuses with -6 opens the order result page with its info. */
	@Test
	public void vCoinsOrderRefusedShowsOrderResult() throws Exception {
		final String phone = "13900000107";
		Screens.main(phone, 100);
		RechargeVcoinsActivity v = Robolectric.buildActivity(RechargeVcoinsActivity.class).setup().get();
		assertEquals("95.00", text(v, R.id.pay_money));
		v.findViewById(R.id.smscode_bt).performClick();
		type(v, R.id.wallet_id, "wallet-1");
		type(v, R.id.sms_code, code(phone, "pay"));
		v.findViewById(R.id.order_bt).performClick();

		OrderResultActivity order = open(v, OrderResultActivity.class);
		assertEquals("V币", text(order, R.id.order_result_state));
		assertEquals("wallet-1", text(order, R.id.order_account_number));
		assertEquals("充值账号不存在，订单未生成", text(order, R.id.order_error_info));
	}
}
