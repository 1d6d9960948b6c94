package com.dordebex.hbpay.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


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
public class QmemberActivityTest {
	@Rule
	public final TestRule session = TestSupport.session();

	/** The QQ member tile: type and months, the SMS code, order then payment, then the summary. */
	@Test
	public void chargeMembership() throws Exception {
		QmemberConfirmActivity confirm = Screens.qmemberConfirm("13900000021");
		assertEquals("2个月", Screens.text(confirm, R.id.monthText));
		StubServer.setPaid(true);
		Screens.confirm();

		QmemberSuccessActivity success = Screens.open(confirm, QmemberSuccessActivity.class);
		assertEquals("QQ会员", Screens.text(success, R.id.memberTypeText));
		assertEquals("12345678", Screens.text(success, R.id.qqNumberText));
		assertEquals("20.00元", Screens.text(success, R.id.payMoneyText));
		// the score comes from the payment's reply
		assertEquals(20, ((ECApplication) success.getApplication()).getPoints());
		success.findViewById(R.id.doneButton).performClick();
		assertTrue(confirm.isFinishing() && success.isFinishing());
	}
}
