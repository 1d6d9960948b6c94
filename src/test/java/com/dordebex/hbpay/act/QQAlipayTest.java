package com.dordebex.hbpay.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.Message;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.dordebex.hbpay.R;
import com.dordebex.hbpay.TestSupport;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The Alipay screens, entered as the app enters them: "去看看" on a failed Q coin or QQ member payment. */
@RunWith(RobolectricTestRunner.class)
public class QQAlipayTest {
	@Rule
	public final TestRule session = TestSupport.session();

	/** An unpaid Q coin order offers Alipay; the game recharge takes its config, an area, and pays. */
	@Test
	public void gameRechargeAfterUnpaidQcoins() throws Exception {
		QcoinConfirmActivity qcoin = Screens.qcoinConfirm("13900000031");
		Screens.confirm();
		TestSupport.waitFor(() -> message().startsWith("扣款未成功"));
		assertEquals("充值失败", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txtvTitleButton)).getText().toString());
		Screens.confirm();

		QQLOLActivity game = Screens.open(qcoin, QQLOLActivity.class);
		TextView prompt = (TextView) game.findViewById(R.id.tv_Prompt);
		TestSupport.waitFor(() -> prompt.getText().length() > 0);
		assertEquals("12345678", Screens.text(game, R.id.et_Qqnum));
		game.findViewById(R.id.btn_QQGameArea).performClick();
		Screens.pick(1);
		assertEquals("100点券【9.8元】", Screens.text(game, R.id.tv_Qpay10));
		game.findViewById(R.id.btn_Confirm).performClick();

		QQLOLConfirmActivity confirm = Screens.open(game, QQLOLConfirmActivity.class);
		assertEquals("祖安", Screens.text(confirm, R.id.tv_QqgameArea));
		PayTask.setPaid(true);
		confirm.findViewById(R.id.btn_Pay).performClick();
		Screens.confirm();
		TestSupport.waitFor(() -> message().startsWith("恭喜您，支付已经成功！"));
		assertTrue(message().endsWith("咨询电话:4008000168"));
		Screens.confirm();
		assertTrue(qcoin.isFinishing() && game.isFinishing() && confirm.isFinishing());
	}

	/** An unpaid QQ member order offers Alipay; an unpaid Alipay answer, and one being confirmed, show as such. */
	@Test
	public void serviceAfterUnpaidMembership() throws Exception {
		QmemberConfirmActivity member = Screens.qmemberConfirm("13900000032");
		Screens.confirm();
		TestSupport.waitFor(() -> message().startsWith("扣款未成功"));
		Screens.confirm();

		QQServiceActivity service = Screens.open(member, QQServiceActivity.class);
		TextView phone = (TextView) service.findViewById(R.id.tv_Servicephone);
		TestSupport.waitFor(() -> phone.getText().toString().equals("2、客服电话：4008000168"));
		service.findViewById(R.id.btn_QQService).performClick();
		Screens.pick(0);
		assertEquals("QQ会员 9.5元/月", Screens.text(service, R.id.tv_Qpay10));
		service.findViewById(R.id.btn_Confirm).performClick();

		QQServiceConfirmActivity confirm = Screens.open(service, QQServiceConfirmActivity.class);
		confirm.findViewById(R.id.btn_Pay).performClick();
		Screens.confirm();
		TestSupport.waitFor(() -> "支付失败".equals(Screens.toast()));
		Message msg = Message.obtain(confirm.handler, 1, "resultStatus={8000};memo={};result={}");
		msg.sendToTarget();
		TestSupport.waitFor(() -> "支付结果确认中".equals(Screens.toast()));
	}

	private static String message() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		TextView message = dialog == null ? null : (TextView) dialog.findViewById(R.id.txtvMessageButton);
		return message == null ? "" : message.getText().toString();
	}
}
