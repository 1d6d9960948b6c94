package com.dordebex.hbpay.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.dordebex.hbpay.R;
import com.dordebex.hbpay.TestSupport;
import com.dordebex.hbpay.application.ECApplication;
import com.dordebex.hbpay.util.PrefsUtil;
import com.zenbevio.ytmall.activity.YT_Main;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
	@Rule
	public final TestRule session = TestSupport.session();

	/** A short or wrong password is refused; the right one signs in, is remembered and goes on to the screen that asked. */
	@Test
	public void loginGoesOnToTheAskingScreen() throws Exception {
		Screens.signUp("13700000301");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class).putExtra("activity", "YT_Main");
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
		Screens.type(login, R.id.phone_number_input, "13700000301");
		Screens.type(login, R.id.password_input, "abc");
		login.findViewById(R.id.login_btn).performClick();
		assertEquals("登录密码不能小于6位", Screens.toast());

		Screens.type(login, R.id.password_input, "abc124");
		login.findViewById(R.id.login_btn).performClick();
		TestSupport.waitFor(() -> "手机号或密码错误".equals(Screens.toast()));

		Screens.type(login, R.id.password_input, "abc123");
		login.findViewById(R.id.login_page_password_remember_checkbox).performClick();
		login.findViewById(R.id.login_btn).performClick();
		assertEquals(YT_Main.class.getName(), Screens.next(login).getComponent().getClassName());
		assertTrue(login.isFinishing());
		assertTrue(((ECApplication) login.getApplication()).isLoggedIn());
		assertEquals("13700000301", PrefsUtil.getPref(login, "loginName"));
		assertEquals("abc123", PrefsUtil.getPref(login, "password"));
	}
}
