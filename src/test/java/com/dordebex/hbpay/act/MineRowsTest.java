package com.dordebex.hbpay.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.dordebex.hbpay.R;
import com.dordebex.hbpay.TestSupport;
import com.alibaba.fastjson.JSON;
import com.dordebex.hbpay.response.PlainTextParser;
import com.dordebex.hbpay.util.NetUtil;
import com.dordebex.hbpay.util.PrefsUtil;
import com.dordebex.hbpay.vo.RequestConfig;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;

import stubs.server.ContentRoutes;
import stubs.server.HbpayBackend;
import stubs.server.StubServer;

/** The Mine tab's rows: FAQ, feedback, recharge records, about. */
@RunWith(RobolectricTestRunner.class)
public class MineRowsTest {
	@Rule
	public final TestRule session = TestSupport.session();

	/** The FAQ lists the questions, a tap opens the answer, a pull up finds no further page. */
	@Test
	public void faq() throws Exception {
		MainActivity main = Screens.main(null, 0);
		Screens.mineRow(main, "常见问题");
		final FaqActivity faq = Screens.open(main, FaqActivity.class);
		TestSupport.waitFor(() -> faq.adapter != null);
		assertEquals(3, faq.adapter.getGroupCount());
		assertEquals("充值失败怎么办？", ((TextView) faq.adapter.getGroupView(1, false, null, faq.listView)
				.findViewById(R.id.text_title)).getText().toString());
		faq.listView.performItemClick(faq.listView.getChildAt(2), 2, 0);
		assertTrue(faq.listView.isGroupExpanded(1));

		Screens.pullDown(faq.listView);
		assertEquals(0, faq.faqList.size());
		TestSupport.waitFor(() -> faq.faqList.size() == 3);
		faq.handleTouch(false);
		TestSupport.waitFor(() -> "没有新记录".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(1, faq.pageIndex);
		assertEquals(3, faq.adapter.getGroupCount());
		// the finished load put the header back, so a further pull reloads
		Screens.pullDown(faq.listView);
		assertEquals(0, faq.faqList.size());
		TestSupport.waitFor(() -> faq.faqList.size() == 3);
	}

	/** Feedback reaches the server with the user's contact number, and is thanked. */
	@Test
	public void feedback() throws Exception {
		MainActivity main = Screens.main("13800000501", 0);
		Screens.mineRow(main, "意见反馈");
		FeedbackActivity feedback = Screens.open(main, FeedbackActivity.class);
		assertEquals("13800000501", ((EditText) feedback.findViewById(R.id.contactInput)).getText().toString());
		((EditText) feedback.findViewById(R.id.feedbackInput)).setText("希望增加话费充值");
		feedback.findViewById(R.id.submitButton).performClick();
		TestSupport.waitFor(() -> "谢谢您的反馈！！".equals(Screens.toast()));
		java.util.Map<String, String> sent = ContentRoutes.feedbacks.get(ContentRoutes.feedbacks.size() - 1);
		assertEquals("希望增加话费充值", sent.get("FBContent"));
		assertEquals("13800000501", sent.get("PhoneNumber"));
	}

	/** The records list the user's orders, one page of 15, "加载更多" brings the rest. */
	@Test
	public void records() throws Exception {
		MainActivity main = Screens.main("13800000601", 100);
		// 16 Q coin orders taken, the last one paid
		Context app = RuntimeEnvironment.getApplication();
		HashMap<String, String> p = new HashMap<String, String>();
		p.put("PhoneNumber", "13800000601");
		p.put("MessageType", "pay");
		NetUtil.sendRequest(new RequestConfig(R.string.url_SMSCode, app, p, new PlainTextParser()));
		p.put("SmsValiCode", HbpayBackend.codeFor("13800000601", "pay"));
		p.put("ProductId", "16019");
		p.put("TargetNumber", "10001");
		p.put("PayMoney", "9.50");
		String order = null;
		for (int i = 0; i < 16; i++) {
			order = (String) NetUtil.sendRequest(new RequestConfig(R.string.url_TakeOrder, app, p, new PlainTextParser()));
		}
		p.put("OrderId", JSON.parseObject(order).getString("OrderId"));
		StubServer.setPaid(true);
		NetUtil.sendRequest(new RequestConfig(R.string.url_QcoinPay, app, p, new PlainTextParser()));
		Screens.mineRow(main, "充值记录");
		final RecordActivity records = Screens.open(main, RecordActivity.class);
		TestSupport.waitFor(() -> records.records.size() == 15);
		View row = records.recordAdapter.getView(0, null, records.recordList);
		assertEquals("Q币:", ((TextView) row.findViewById(R.id.tvRechargeType)).getText().toString());
		assertEquals("成功", ((TextView) row.findViewById(R.id.tvRechargeResult)).getText().toString());
		assertEquals("9.5", ((TextView) row.findViewById(R.id.tvOrderAmount)).getText().toString());
		assertEquals("失败", ((TextView) records.recordAdapter.getView(14, null, records.recordList)
				.findViewById(R.id.tvRechargeResult)).getText().toString());

		Button more = (Button) records.findViewById(R.id.load_more_btn);
		assertEquals(View.VISIBLE, more.getVisibility());
		more.performClick();
		TestSupport.waitFor(() -> records.records.size() == 16);
		assertEquals(View.GONE, more.getVisibility());
	}

	/** About shows the app's version and dials the service number. */
	@Test
	public void about() throws Exception {
		MainActivity main = Screens.main(null, 0);
		Screens.mineRow(main, "关于我们");
		AboutActivity about = Screens.open(main, AboutActivity.class);
		assertEquals(main.getPackageManager().getPackageInfo(main.getPackageName(), 0).versionName,
				Screens.text(about, R.id.versionText));
		about.findViewById(R.id.contactUs).performClick();
		Intent dial = shadowOf(about).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:12345678", dial.getDataString());
		about.findViewById(R.id.img_return).performClick();
		assertTrue(about.isFinishing());
	}

	/** Feedback needs a text and a mobile number before anything is sent; records of a phone the server does not know ask for login. */
	@Test
	public void feedbackChecksAndRecordsLogin() throws Exception {
		int sent = ContentRoutes.feedbacks.size();
		FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
		feedback.findViewById(R.id.submitButton).performClick();
		assertEquals("请输入您的意见或建议!!", Screens.toast());
		((EditText) feedback.findViewById(R.id.feedbackInput)).setText("好");
		((EditText) feedback.findViewById(R.id.contactInput)).setText("1380000");
		feedback.findViewById(R.id.submitButton).performClick();
		assertEquals("手机号格式不正确!!", Screens.toast());
		assertEquals(sent, ContentRoutes.feedbacks.size());

		PrefsUtil.putPref(feedback, "loginName", "13900000000");
		RecordActivity records = Robolectric.buildActivity(RecordActivity.class).setup().get();
		assertEquals(LoginActivity.class.getName(), Screens.next(records).getComponent().getClassName());
	}
}
