package com.zenbevio.secure.customize.tc58.activity;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;
import android.view.MotionEvent;
import android.widget.TextView;

import com.dordebex.hbpay.TestSupport;
import com.zenbevio.secure.customize.tc58.common.BaseActivity;
import com.zenbevio.secure.customize.tc58.domain.BankCard;
import com.zenbevio.secure.customize.tc58.image.JsonUtils;
import com.zenbevio.secure.customize.tc58.widget.LLLockPatternView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.server.PayGateway;

/** Gesture pattern: pay with it, confirm identity, reset it by SMS, set a new one. */
@RunWith(RobolectricTestRunner.class)
public class PatternTest {
	@Rule
	public final TestRule session = TestSupport.session();

	/** Cells 0,1,2,4 of the 3x3 grid: "1235". */
	static final int[] PATTERN = {0, 1, 2, 4};

	/** Draws the cells (0-8, row by row) on the screen's pattern view. */
	static void draw(BaseActivity screen, int... cells) {
		LLLockPatternView view = (LLLockPatternView) screen.findViewById(screen.getViewId("ll_lockerAni"));
		float x = 0, y = 0;
		for (int i = 0; i < cells.length; i++) {
			x = (cells[i] % 3 + 0.5f) * view.getWidth() / 3;
			y = (cells[i] / 3 + 0.5f) * view.getHeight() / 3;
			view.dispatchTouchEvent(MotionEvent.obtain(0, 0, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, y, 0));
		}
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
	}

	static String text(BaseActivity screen, String id) {
		return ((TextView) screen.findViewById(screen.getViewId(id))).getText().toString();
	}

	static String text(Dialog dialog, BaseActivity screen, String id) {
		return ((TextView) dialog.findViewById(screen.getViewId(id))).getText().toString();
	}

	private static LLAuthCardID authCardId(PayFlow flow, String signs, String turn) throws Exception {
		return flow.open(new Intent(flow.bankList(signs), LLAuthCardID.class).putExtra("turn_prepage", turn)
				.putExtra("PAY_CARD_REQ", BaseActivity.getBindCardList().get(0)));
	}

	@Test
	public void aSavedCardPaysByItsPatternThenTheSmsCode() throws Exception {
		PayFlow flow = new PayFlow();
		LLPayCheckPatternLock check = flow.tapSavedCard("1235");
		draw(check, 0, 1, 2);
		assertEquals(check.getString(check.getStringId("ll_patternlock_short_desc")), text(check, "ll_lock_top_msg"));
		draw(check, PATTERN);
		LLPayAuthSMS sms = flow.next(check);
		assertEquals("pattern_pay", sms.getIntent().getStringExtra("pay_type"));
		assertEquals("1235", ((BankCard) sms.getIntent().getSerializableExtra("PAY_CARD_REQ")).getPay_passwd());
		flow.end();
	}

	@Test
	public void threeWrongPatternsLeadToResettingItThroughTheIdCheck() throws Exception {
		PayFlow flow = new PayFlow();
		LLPayCheckPatternLock check = flow.tapSavedCard("1235");
		for (int i = 0; i < 3; i++) {
			draw(check, 8, 7, 6, 3);
		}
		TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
		assertEquals(check.getString(check.getStringId("ll_find_gesture_msg")),
				text(ShadowDialog.getLatestDialog(), check, "ll_confirm_message"));
		SavedCardTest.click(ShadowDialog.getLatestDialog(), check, "ll_confirm_button1");
		LLAuthCardID auth = flow.next(check);
		assertEquals("FIND_PATTERN", auth.getIntent().getStringExtra("turn_prepage"));
		flow.end();
	}

	@Test
	public void theIdCardsLastFourConfirmIdentityBeforeSettingAPattern() throws Exception {
		PayFlow flow = new PayFlow();
		LLAuthCardID auth = authCardId(flow, null, "SET_PATTERN");
		auth.idCardInput.setText("1234");
		auth.nextButton.performClick();
		TestSupport.waitFor(() -> "身份证号后4位不正确".equals(ShadowToast.getTextOfLatestToast()));
		auth.idCardInput.setText("8531");
		auth.nextButton.performClick();
		LLPayPatternLock lock = flow.next(auth);
		assertEquals("SET_PATTERN", lock.getIntent().getStringExtra("turn_prepage"));
		assertEquals("8531", ((BankCard) lock.getIntent().getSerializableExtra("PAY_CARD_REQ")).getId_card());
		flow.end();
	}

	@Test
	public void aForgottenPatternIsResetWithAnSmsCode() throws Exception {
		PayFlow flow = new PayFlow();
		LLAuthCardID auth = authCardId(flow, "1235", "FIND_PATTERN");
		auth.idCardInput.setText("8531");
		auth.nextButton.performClick();
		LLPaySetPatternAuthSMS sms = flow.next(auth);
		sms.smsCodeEdit.setText("000000".equals(PayGateway.smsCode(PayFlow.PHONE)) ? "111111" : "000000");
		sms.findViewById(sms.getViewId("ll_pay_btn")).performClick();
		TestSupport.waitFor(() -> "短信验证码错误".equals(ShadowToast.getTextOfLatestToast()));
		sms.smsCodeEdit.setText(PayGateway.smsCode(PayFlow.PHONE));
		sms.findViewById(sms.getViewId("ll_pay_btn")).performClick();
		LLPayPatternLock lock = flow.next(sms);
		assertEquals("FIND_PATTERN", lock.getIntent().getStringExtra("turn_prepage"));
		flow.end();
	}

	@Test
	public void aNewPatternDrawnTwiceIsSetAndTheWalletReloaded() throws Exception {
		PayFlow flow = new PayFlow();
		LLPayBankList list = flow.bankList(null);
		BankCard card = BaseActivity.getBindCardList().get(0);
		card.setId_card("8531");
		LLPayPatternLock lock = flow.open(new Intent(list, LLPayPatternLock.class).putExtra("turn_prepage", "SET_PATTERN")
				.putExtra("PAY_CARD_REQ", card));
		draw(lock, PATTERN);
		draw(lock, 0, 1, 2, 5);
		assertEquals(lock.getString(lock.getStringId("ll_pattern_confirmPattern_incorrect")), text(lock, "ll_lock_top_msg"));
		String redraw = lock.getString(lock.getStringId("ll_reset_pattern_setting"));
		TestSupport.waitFor(() -> redraw.equals(text(lock, "ll_lock_top_msg")));
		draw(lock, PATTERN);
		assertEquals(lock.getString(lock.getStringId("ll_pattern_confirmPattern")), text(lock, "ll_lock_top_msg"));
		draw(lock, PATTERN);
		TestSupport.waitFor(lock::isFinishing);
		assertEquals(lock.getString(lock.getStringId("ll_pattern_set_success")), ShadowToast.getTextOfLatestToast());
		assertEquals("false", JsonUtils.optString(BaseActivity.getTraderInfo(), "need_signcode"));
		flow.end();
	}
}
