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
	public final TestRule windows = TestSupport.closeWindows();

	/** The Q coin monthly tile: subscribe a package (code, order, payment), see it under 我的包月, cancel it. */
	@Test
	public void subscribeViewAndCancel() throws Exception {
		String phone = "13900000011";
		MainActivity main = Recharge.main(phone, 100);
		main.findViewById(R.id.home_icon_one_two).performClick();
		QmonthActivity qmonth = Recharge.open(main, QmonthActivity.class);
		TextView price = (TextView) qmonth.findViewById(R.id.tv_Qpay20);
		TestSupport.waitFor(() -> price.getText().toString().equals("【20元】"));
		Recharge.type(qmonth, R.id.et_Qqnum, "12345678");
		qmonth.findViewById(R.id.ll_Qcoin20).performClick();
		qmonth.findViewById(R.id.btn_Confirm).performClick();

		QmonthHandleActivity handle = Recharge.open(qmonth, QmonthHandleActivity.class);
		handle.findViewById(R.id.getCodeLayout).performClick();
		Recharge.type(handle, R.id.codeInput, Recharge.code(phone, "pay"));
		handle.findViewById(R.id.btnConfirm).performClick();
		StubServer.setPaid(true);
		Recharge.confirm();
		QmonthSuccessActivity handled = Recharge.open(handle, QmonthSuccessActivity.class);
		assertEquals("包月信息提交成功！", ((TextView) handled.findViewById(R.id.resultText)).getText().toString());
		assertEquals("20.00元", ((TextView) handled.findViewById(R.id.moneyText)).getText().toString());
		handled.findViewById(R.id.btnOk).performClick();
		assertTrue(handle.isFinishing());

		Recharge.returnTo(qmonth);
		qmonth.findViewById(R.id.rbMine).performClick();
		TextView state = (TextView) qmonth.findViewById(R.id.tv_Currentstate);
		TestSupport.waitFor(() -> state.getText().toString().equals("已办理"));
		assertEquals("12345678", ((TextView) qmonth.findViewById(R.id.tv_Qqnumber)).getText().toString());
		qmonth.findViewById(R.id.btn_Cancel).performClick();

		QmonthCancelActivity cancel = Recharge.open(qmonth, QmonthCancelActivity.class);
		assertEquals("12345678", ((TextView) cancel.findViewById(R.id.qqText)).getText().toString());
		cancel.findViewById(R.id.getCodeLayout).performClick();
		Recharge.type(cancel, R.id.codeInput, Recharge.code(phone, "cancelQQPerMonth"));
		cancel.findViewById(R.id.btnConfirm).performClick();
		Recharge.confirm();
		QmonthSuccessActivity cancelled = Recharge.open(cancel, QmonthSuccessActivity.class);
		assertEquals("包月取消成功！", ((TextView) cancelled.findViewById(R.id.resultText)).getText().toString());
	}
}
