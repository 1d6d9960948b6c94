package com.dordebex.hbpay.act;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.dordebex.hbpay.R;
import com.dordebex.hbpay.TestSupport;
import com.dordebex.hbpay.application.ECApplication;
import com.dordebex.hbpay.response.PlainTextParser;
import com.dordebex.hbpay.util.NetUtil;
import com.dordebex.hbpay.util.PrefsUtil;
import com.dordebex.hbpay.vo.RequestConfig;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;

import stubs.server.HbpayBackend;

/** Where the recharge screen tests start: a registered user who logged in, the startup config loaded. */
final class RechargeStart {
	private RechargeStart() {
	}

	static void signedIn(String phone) throws Exception {
		TestSupport.startServer();
		final Application app = RuntimeEnvironment.getApplication();
		// registered as the register screen does it, logged in as the login screen leaves it
		HashMap<String, String> p = new HashMap<String, String>();
		p.put("PhoneNumber", phone);
		p.put("MessageType", "register");
		NetUtil.sendRequest(new RequestConfig(R.string.url_SMSCode, app, p, new PlainTextParser()));
		p.put("SmsValiCode", HbpayBackend.codeFor(phone, "register"));
		p.put("Password", "123456");
		NetUtil.sendRequest(new RequestConfig(R.string.url_Register, app, p, new PlainTextParser()));
		PrefsUtil.putPref(app, "loginName", phone);
		// the launcher loads the startup config
		app.getSharedPreferences("userinfo", 0).edit().putBoolean("appGuideBrowsed", true).commit();
		Robolectric.buildActivity(WelcomeActivity.class).setup();
		TestSupport.waitFor(() -> ((ECApplication) app).getSales() != null);
	}

	/** The screen the activity started, opened. */
	static <T extends Activity> T open(final Activity from, Class<T> screen) throws Exception {
		TestSupport.waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	static void type(Activity activity, int id, String text) {
		((TextView) activity.findViewById(id)).setText(text);
	}
}
