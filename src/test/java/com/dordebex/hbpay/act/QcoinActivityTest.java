package com.dordebex.hbpay.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dordebex.hbpay.R;
import com.dordebex.hbpay.TestSupport;
import com.dordebex.hbpay.application.ECApplication;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class QcoinActivityTest {
	@Rule
	public final TestRule session = TestSupport.session();

	/** The Q coin tile: a package with the server's rebate, the SMS code, order then payment, then the summary. */
	@Test
	public void chargeQcoins() throws Exception {
		QcoinConfirmActivity confirm = Screens.qcoinConfirm("13900000001");
		StubServer.setPaid(true);
		Screens.confirm();

		QcoinSuccessActivity success = Screens.open(confirm, QcoinSuccessActivity.class);
		assertEquals("12345678", Screens.text(success, R.id.label_charge_face_value2));
		assertEquals("20", Screens.text(success, R.id.label_charge_face_value3));
		assertEquals("20.00元", Screens.text(success, R.id.label_charge_money));
		// the score comes from the payment's reply
		assertEquals(20, ((ECApplication) success.getApplication()).getPoints());
		success.findViewById(R.id.btn_goback_from_qcoin).performClick();
		assertTrue(confirm.isFinishing());
	}

	/**
	 * A visitor is sent to log in; a balance below the package's price stops the order, one equal to
	 * it goes on, and the code SMS fills in the code that follows its first "验证码".
	 */
	@Test
	public void submitNeedsLoginAndBalance() throws Exception {
		MainActivity main = Screens.main(null, 0);
		main.findViewById(R.id.home_icon_one_one).performClick();
		QcoinActivity qcoin = Screens.open(main, QcoinActivity.class);
		Screens.type(qcoin, R.id.input_qq_number, "12345678");
		qcoin.findViewById(R.id.btn_charge_submit).performClick();
		assertEquals(LoginActivity.class.getName(), Screens.next(qcoin).getComponent().getClassName());

		main = Screens.main("13900000002", 30);
		main.findViewById(R.id.home_icon_one_one).performClick();
		qcoin = Screens.open(main, QcoinActivity.class);
		Screens.type(qcoin, R.id.input_qq_number, "12345678");
		qcoin.findViewById(R.id.option_4).performClick();
		qcoin.findViewById(R.id.btn_charge_submit).performClick();
		assertEquals("余额不足，请先充值！", Screens.toast());

		qcoin.findViewById(R.id.option_3).performClick();
		qcoin.findViewById(R.id.btn_charge_submit).performClick();
		QcoinConfirmActivity confirm = Screens.open(qcoin, QcoinConfirmActivity.class);
		confirm.sendBroadcast(Screens.sms("1065916068",
				"168充值宝：您的QQ号充值验证码为：097393，请尽快进行支付，此验证码120秒内有效，过期请重新获取。【QQ充值】"));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("097393", Screens.text(confirm, R.id.edt_order_code));
	}
}
