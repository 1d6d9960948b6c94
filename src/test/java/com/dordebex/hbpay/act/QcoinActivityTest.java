package com.dordebex.hbpay.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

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
	public final TestRule windows = TestSupport.closeWindows();

	/** The Q coin tile: a package with the server's rebate, the SMS code, order then payment, then the summary. */
	@Test
	public void chargeQcoins() throws Exception {
		QcoinConfirmActivity confirm = Recharge.qcoinConfirm("13900000001");
		StubServer.setPaid(true);
		Recharge.confirm();

		QcoinSuccessActivity success = Recharge.open(confirm, QcoinSuccessActivity.class);
		assertEquals("12345678", ((TextView) success.findViewById(R.id.label_charge_face_value2)).getText().toString());
		assertEquals("20", ((TextView) success.findViewById(R.id.label_charge_face_value3)).getText().toString());
		assertEquals("20.00元", ((TextView) success.findViewById(R.id.label_charge_money)).getText().toString());
		// the score comes from the payment's reply
		assertEquals(20, ((ECApplication) success.getApplication()).getPoints());
		success.findViewById(R.id.btn_goback_from_qcoin).performClick();
		assertTrue(confirm.isFinishing());
	}

	/** A visitor is sent to log in; a balance below the package's price stops the order. */
	@Test
	public void submitNeedsLoginAndBalance() throws Exception {
		MainActivity main = Recharge.main(null, 0);
		main.findViewById(R.id.home_icon_one_one).performClick();
		QcoinActivity qcoin = Recharge.open(main, QcoinActivity.class);
		Recharge.type(qcoin, R.id.input_qq_number, "12345678");
		qcoin.findViewById(R.id.btn_charge_submit).performClick();
		assertEquals(LoginActivity.class.getName(), Recharge.next(qcoin).getComponent().getClassName());

		main = Recharge.main("13900000002", 30);
		main.findViewById(R.id.home_icon_one_one).performClick();
		qcoin = Recharge.open(main, QcoinActivity.class);
		Recharge.type(qcoin, R.id.input_qq_number, "12345678");
		qcoin.findViewById(R.id.option_4).performClick();
		qcoin.findViewById(R.id.btn_charge_submit).performClick();
		assertEquals("余额不足，请先充值！", Recharge.toast());
	}
}
