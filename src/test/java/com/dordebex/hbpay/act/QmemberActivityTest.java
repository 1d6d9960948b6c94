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
public class QmemberActivityTest {
	@Rule
	public final TestRule windows = TestSupport.closeWindows();

	/** The QQ member tile: type and months, the SMS code, order then payment, then the summary. */
	@Test
	public void chargeMembership() throws Exception {
		QmemberConfirmActivity confirm = Recharge.qmemberConfirm("13900000021");
		assertEquals("2个月", ((TextView) confirm.findViewById(R.id.monthText)).getText().toString());
		StubServer.setPaid(true);
		Recharge.confirm();

		QmemberSuccessActivity success = Recharge.open(confirm, QmemberSuccessActivity.class);
		assertEquals("QQ会员", ((TextView) success.findViewById(R.id.memberTypeText)).getText().toString());
		assertEquals("12345678", ((TextView) success.findViewById(R.id.qqNumberText)).getText().toString());
		assertEquals("20.00元", ((TextView) success.findViewById(R.id.payMoneyText)).getText().toString());
		// the score comes from the payment's reply
		assertEquals(20, ((ECApplication) success.getApplication()).getPoints());
		success.findViewById(R.id.doneButton).performClick();
		assertTrue(confirm.isFinishing() && success.isFinishing());
	}
}
