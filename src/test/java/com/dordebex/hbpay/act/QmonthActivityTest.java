package com.dordebex.hbpay.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.dordebex.hbpay.R;
import com.dordebex.hbpay.TestSupport;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class QmonthActivityTest {
	@Rule
	public final TestRule session = TestSupport.session();

	/** The Q coin monthly tile: subscribe a package (code, order, payment), see it under 我的包月, cancel it. */
	@Test
	public void subscribeViewAndCancel() throws Exception {
		String phone = "13900000011";
		MainActivity main = Screens.main(phone, 100);
		main.findViewById(R.id.home_icon_one_two).performClick();
		QmonthActivity qmonth = Screens.open(main, QmonthActivity.class);
		TextView price = (TextView) qmonth.findViewById(R.id.tv_Qpay20);
		TestSupport.waitFor(() -> price.getText().toString().equals("【20元】"));
		Screens.type(qmonth, R.id.et_Qqnum, "12345678");
		qmonth.findViewById(R.id.ll_Qcoin20).performClick();
		qmonth.findViewById(R.id.btn_Confirm).performClick();

		QmonthHandleActivity handle = Screens.open(qmonth, QmonthHandleActivity.class);
		handle.findViewById(R.id.getCodeLayout).performClick();
		Screens.type(handle, R.id.codeInput, Screens.code(phone, "pay"));
		handle.findViewById(R.id.btnConfirm).performClick();
		StubServer.setPaid(true);
		Screens.confirm();
		QmonthSuccessActivity handled = Screens.open(handle, QmonthSuccessActivity.class);
		assertEquals("包月信息提交成功！", Screens.text(handled, R.id.resultText));
		assertEquals("20.00元", Screens.text(handled, R.id.moneyText));
		handled.findViewById(R.id.btnOk).performClick();
		assertTrue(handle.isFinishing());

		Screens.returnTo(qmonth);
		qmonth.findViewById(R.id.rbMine).performClick();
		TextView state = (TextView) qmonth.findViewById(R.id.tv_Currentstate);
		TestSupport.waitFor(() -> state.getText().toString().equals("已办理"));
		assertEquals("12345678", Screens.text(qmonth, R.id.tv_Qqnumber));
		qmonth.findViewById(R.id.btn_Cancel).performClick();

		QmonthCancelActivity cancel = Screens.open(qmonth, QmonthCancelActivity.class);
		assertEquals("12345678", Screens.text(cancel, R.id.qqText));
		cancel.findViewById(R.id.getCodeLayout).performClick();
		Screens.type(cancel, R.id.codeInput, Screens.code(phone, "cancelQQPerMonth"));
		cancel.findViewById(R.id.btnConfirm).performClick();
		Screens.confirm();
		QmonthSuccessActivity cancelled = Screens.open(cancel, QmonthSuccessActivity.class);
		assertEquals("包月取消成功！", Screens.text(cancelled, R.id.resultText));
	}
}
