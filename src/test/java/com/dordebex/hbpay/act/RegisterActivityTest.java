package com.dordebex.hbpay.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.Button;

import com.dordebex.hbpay.R;
import com.dordebex.hbpay.TestSupport;
import com.dordebex.hbpay.util.PrefsUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.HbpayBackend;

@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {
	@Rule
	public final TestRule session = TestSupport.session();

	/**
	 * From login, past the agreement: the SMS code counts down and fills in from the operator's SMS (not
	 * from another sender's), registering shows the result, which leads to login.
	 */
	@Test
	public void registerWithSmsCode() throws Exception {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		login.findViewById(R.id.reg_btn).performClick();
		RegisterActivity register = Screens.open(login, RegisterActivity.class);
		register.findViewById(R.id.read_agreement).performClick();
		AgreementActivity agreement = Screens.open(register, AgreementActivity.class);
		assertTrue(Screens.shown(agreement.getWindow().getDecorView()).contains("168充值宝服务协议"));

		Screens.type(register, R.id.phone_num, "13700000401");
		Button code = (Button) register.findViewById(R.id.smscode_bt);
		code.performClick();
		TestSupport.waitFor(() -> "59".equals(code.getText().toString()));
		assertFalse(code.isEnabled());
		register.timer.cancel(); // the countdown would tick on into the next tests
		// a submit with the number cleared leaves the counting-down button off
		Screens.type(register, R.id.phone_num, "");
		register.findViewById(R.id.ok_btn).performClick();
		assertEquals("手机号不能为空!!", Screens.toast());
		assertFalse(code.isEnabled());
		Screens.type(register, R.id.phone_num, "13700000401");

		register.sendBroadcast(Screens.sms("10086", "168充值宝注册验证码：111111",
				"1065900000", "168充值宝注册验证码：" + HbpayBackend.codeFor("13700000401", "register") + "，请勿泄露"));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(HbpayBackend.codeFor("13700000401", "register"), Screens.text(register, R.id.verify_code));
		Screens.type(register, R.id.password, "abc123");
		Screens.type(register, R.id.confirm_password, "abc123");
		register.findViewById(R.id.ok_btn).performClick();
		Intent result = Screens.next(register);
		assertEquals("注册成功", result.getStringExtra("respInfo"));
		assertEquals("13700000401", PrefsUtil.getPref(register, "loginName"));

		ReturnResultActivity done = Robolectric.buildActivity(ReturnResultActivity.class, result).setup().get();
		assertEquals("恭喜您", Screens.text(done, R.id.return_type));
		done.findViewById(R.id.mian_page_bt).performClick();
		assertEquals(LoginActivity.class.getName(), Screens.next(done).getComponent().getClassName());
	}

	/** Registering needs the agreement and the code that was sent. */
	@Test
	public void agreementAndCodeAreRequired() throws Exception {
		RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
		Screens.type(register, R.id.phone_num, "13700000402");
		Screens.type(register, R.id.verify_code, "123456");
		Screens.type(register, R.id.password, "abc123");
		Screens.type(register, R.id.confirm_password, "abc123");
		register.findViewById(R.id.agreed_chx).performClick();
		register.findViewById(R.id.ok_btn).performClick();
		assertEquals("请先阅读服务协议!!", Screens.toast());
		register.findViewById(R.id.agreed_chx).performClick();
		register.findViewById(R.id.ok_btn).performClick();
		TestSupport.waitFor(() -> "短信验证码错误".equals(Screens.toast()));
		assertNull(shadowOf(register).getNextStartedActivity());
	}
}
