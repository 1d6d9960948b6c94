package com.zenbevio.secure.customize.tc58.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.dordebex.hbpay.TestSupport;
import com.zenbevio.pay.utils.ResultChecker;
import com.zenbevio.secure.customize.tc58.domain.BankCard;
import com.zenbevio.secure.customize.tc58.widget.LLDatePicker;

import java.time.Duration;
import java.util.Calendar;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.PayGateway;
import stubs.server.StubServer;

/** A new card's details and SMS code, the card payment it confirms, and the success/failure screens. */
@RunWith(RobolectricTestRunner.class)
public class NewCardTest {
	@Rule
	public final TestRule session = TestSupport.session();

	@Test
	public void aNewCreditCardWithItsExpiryFromThePickerGetsAnSmsCode() throws Exception {
		PayFlow flow = new PayFlow();
		LLPayBankInfo info = (LLPayBankInfo) flow.start();
		info.creditBankButton.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
		ListView banks = (ListView) ShadowDialog.getLatestDialog().findViewById(info.getViewId("ll_bank_list_view"));
		shadowOf(Looper.getMainLooper()).idle();
		banks.performItemClick(banks.getChildAt(0), 0, 0);
		info.creditCardNoEt.setText("6225880112345678");
		info.creditIdCardEt.setText(PayFlow.ID_CARD);
		info.creditBindPhoneEt.setText("17700000401");
		info.creditCvv2Et.setText("123");
		info.creditValidateEt.performClick();
		Dialog picker = ShadowDialog.getLatestDialog();
		int year = Calendar.getInstance().get(Calendar.YEAR) + 1;
		((LLDatePicker) picker.findViewById(info.getViewId("ll_datePicker"))).init(year - 1, 0, 1);
		// a tap on an arrow steps by one, a long press steps on every 300 ms until released
		picker.findViewById(info.getViewId("ll_year")).findViewById(info.getViewId("ll_increment")).performClick();
		View month = picker.findViewById(info.getViewId("ll_month")).findViewById(info.getViewId("ll_increment"));
		month.performClick();
		month.performLongClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
		month.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		picker.findViewById(info.getViewId("ll_button1")).performClick();
		assertEquals(year + "06", info.creditEndDateText.getText().toString());
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(info.nextButton.isEnabled());
		info.nextButton.performClick();
		LLPayAuthSMS sms = flow.next(info);
		BankCard card = (BankCard) sms.getIntent().getSerializableExtra("PAY_CARD_REQ");
		assertEquals("17700000401", card.getBind_phone());
		assertEquals("17700000401", sms.getIntent().getStringExtra("intent_bound_phonenumb"));
		assertEquals("1", card.getCard_type());
		assertEquals("01020000", card.getBank_code());
		assertEquals("6225880112345678", card.getCard_no());
		assertEquals(String.valueOf(year).substring(2) + "06", card.getCredit_valid());
		flow.end();
	}

	@Test
	public void theCardPayAnswersUnpaidOnTheFailureScreen() throws Exception {
		PayFlow flow = new PayFlow();
		LLPayAuthSMS sms = flow.tapSavedCard(null);
		sms.smsCodeEdit.setText(PayGateway.smsCode(PayFlow.PHONE));
		assertFalse(sms.payButton.isEnabled());
		((CheckBox) sms.findViewById(sms.getViewId("ll_agreement_cb"))).setChecked(true);
		sms.payButton.performClick();
		LLPayFailure failure = flow.next(sms);
		assertEquals("支付处理失败，银行卡未扣款",
				((TextView) failure.findViewById(failure.getViewId("ll_failure_reason"))).getText().toString());
		for (String button : new String[] {"ll_repay_btn", "ll_othercard_pay_btn", "ll_call_btn", "ll_backtrader_btn"}) {
			assertEquals(View.VISIBLE, failure.findViewById(failure.getViewId(button)).getVisibility());
		}
		failure.findViewById(failure.getViewId("ll_backtrader_btn")).performClick();
		assertEquals("1006", flow.end().getString("ret_code"));
	}

	@Test
	public void aWrongCodeFailsWithOnlyRepayAndCallWhichDialsAndRepays() throws Exception {
		PayFlow flow = new PayFlow();
		LLPayAuthSMS sms = flow.tapSavedCard(null);
		sms.smsCodeEdit.setText("000000".equals(PayGateway.smsCode(PayFlow.PHONE)) ? "111111" : "000000");
		((CheckBox) sms.findViewById(sms.getViewId("ll_agreement_cb"))).setChecked(true);
		sms.payButton.performClick();
		LLPayFailure failure = flow.next(sms);
		assertEquals(View.GONE, failure.findViewById(failure.getViewId("ll_othercard_pay_btn")).getVisibility());
		assertEquals(View.GONE, failure.findViewById(failure.getViewId("ll_backtrader_btn")).getVisibility());
		failure.findViewById(failure.getViewId("ll_call_btn")).performClick();
		assertEquals(Intent.ACTION_DIAL, shadowOf(failure).getNextStartedActivity().getAction());
		failure.findViewById(failure.getViewId("ll_repay_btn")).performClick();
		assertTrue(flow.next(failure) instanceof LLPayBankList);
		flow.end();
	}

	@Test
	public void aPaidCardPayHandsTheSignedResultBackToTheMerchant() throws Exception {
		PayFlow flow = new PayFlow();
		LLPayAuthSMS sms = flow.tapSavedCard(null);
		StubServer.setPaid(true);
		sms.smsCodeEdit.setText(PayGateway.smsCode(PayFlow.PHONE));
		((CheckBox) sms.findViewById(sms.getViewId("ll_agreement_cb"))).setChecked(true);
		sms.payButton.performClick();
		LLPaySuccess success = flow.next(sms);
		assertEquals("138 0013 8000", ((TextView) success.findViewById(success.getViewId("ll_mobile_tx"))).getText().toString());
		success.findViewById(success.getViewId("ll_continue_pay_btn")).performClick();
		JSONObject result = flow.end();
		assertEquals("0000", result.getString("ret_code"));
		assertEquals("SUCCESS", result.getString("result_pay"));
		assertEquals("49.50", result.getString("money_order"));
		assertTrue(result.getString("sign").startsWith("SIGN"));
		assertEquals(ResultChecker.RESULT_CHECK_SIGN_SUCCEED, new ResultChecker(flow.results.get(0)).checkSign());
	}

	@Test
	public void theAgreementLinkOpensTheAgreementPageWhichBackCloses() throws Exception {
		PayFlow flow = new PayFlow();
		LLPayAuthSMS sms = flow.tapSavedCard(null);
		sms.findViewById(sms.getViewId("ll_agreement_tv")).performClick();
		LLAgreement agreement = flow.next(sms);
		WebView web = (WebView) agreement.findViewById(agreement.getViewId("ll_webview"));
		assertEquals("file:///android_asset/ll_agreement.html", shadowOf(web).getLastLoadedUrl());
		agreement.getAssets().open("ll_agreement.html").close();
		agreement.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(agreement.isFinishing());
		flow.end();
	}
}
