package com.dordebex.hbpay.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;

import com.dordebex.hbpay.R;
import com.dordebex.hbpay.TestSupport;
import com.dordebex.hbpay.application.ECApplication;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.HbpayBackend;

@RunWith(RobolectricTestRunner.class)
public class FindPwdActivityTest {
	@Rule
	public final TestRule session = TestSupport.session();

	/** From login: the SMS code, a new password twice, the result; the new password then signs in. */
	@Test
	public void findPassword() throws Exception {
		Screens.signUp("13700000501");
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		login.findViewById(R.id.pwd_btn).performClick();
		FindPwdActivity find = Screens.open(login, FindPwdActivity.class);
		Screens.type(find, R.id.loginName, "13700000501");
		Button code = (Button) find.findViewById(R.id.btnSmsVeriCode);
		code.performClick();
		TestSupport.waitFor(() -> "59".equals(code.getText().toString()));
		find.timer.cancel(); // the countdown would tick on into the next tests
		Screens.type(find, R.id.FpSmsCode, HbpayBackend.codeFor("13700000501", "findPwd"));
		find.findViewById(R.id.FPnextBtn).performClick();
		Intent nextIntent = Screens.next(find);
		assertEquals("13700000501", nextIntent.getStringExtra("PhoneNumber"));

		FindPwdNextActivity next = Robolectric.buildActivity(FindPwdNextActivity.class, nextIntent).setup().get();
		Screens.type(next, R.id.FpNewPassword, "new123");
		Screens.type(next, R.id.FpRePassword, "new124");
		next.findViewById(R.id.btnFpConfirm).performClick();
		assertEquals("两次密码输入不一致!!", Screens.toast());
		Screens.type(next, R.id.FpRePassword, "new123");
		next.findViewById(R.id.btnFpConfirm).performClick();
		Intent result = Screens.next(next);
		assertEquals(ReturnResultActivity.class.getName(), result.getComponent().getClassName());
		assertEquals("操作成功", result.getStringExtra("respInfo"));

		login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		assertEquals("13700000501", Screens.text(login, R.id.phone_number_input));
		Screens.type(login, R.id.password_input, "new123");
		login.findViewById(R.id.login_btn).performClick();
		LoginActivity signedIn = login;
		TestSupport.waitFor(() -> signedIn.isFinishing());
		assertTrue(((ECApplication) login.getApplication()).isLoggedIn());
	}

	/** A wrong code is refused with the server's reason, and the password stays unchanged without a checked code. */
	@Test
	public void wrongCodeIsRefused() throws Exception {
		Screens.signUp("13700000502");
		FindPwdActivity find = Robolectric.buildActivity(FindPwdActivity.class).setup().get();
		Screens.type(find, R.id.loginName, "13700000502");
		find.findViewById(R.id.btnSmsVeriCode).performClick();
		TestSupport.waitFor(() -> find.timer != null);
		find.timer.cancel();
		Screens.type(find, R.id.FpSmsCode, HbpayBackend.codeFor("13700000502", "findPwd").equals("000000") ? "111111" : "000000");
		find.findViewById(R.id.FPnextBtn).performClick();
		TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null
				&& Screens.shown(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("短信验证码错误"));
		assertNull(shadowOf(find).getNextStartedActivity());

		Intent skipped = new Intent().putExtra("PhoneNumber", "13700000502");
		FindPwdNextActivity next = Robolectric.buildActivity(FindPwdNextActivity.class, skipped).setup().get();
		Screens.type(next, R.id.FpNewPassword, "new123");
		Screens.type(next, R.id.FpRePassword, "new123");
		next.findViewById(R.id.btnFpConfirm).performClick();
		TestSupport.waitFor(() -> "请先验证短信验证码".equals(Screens.toast()));
	}
}
