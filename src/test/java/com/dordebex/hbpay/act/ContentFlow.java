package com.dordebex.hbpay.act;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.dordebex.hbpay.R;
import com.dordebex.hbpay.TestSupport;
import com.dordebex.hbpay.application.ECApplication;
import com.dordebex.hbpay.response.PlainTextParser;
import com.dordebex.hbpay.service.ECServiceManager;
import com.dordebex.hbpay.util.ByteStringConverter;
import com.dordebex.hbpay.util.Md5Util;
import com.dordebex.hbpay.util.NetUtil;
import com.dordebex.hbpay.util.PrefsUtil;
import com.dordebex.hbpay.vo.RequestConfig;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;

import stubs.server.HbpayBackend;

/** The way into the content screens: a returning user starts the app and reaches the main tabs. */
public final class ContentFlow {
	private ContentFlow() {
	}

	/** Registers the phone with the backend (as the register screen does) and remembers the login. */
	public static void signUp(String phone, int balance) throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		HashMap<String, String> p = new HashMap<String, String>();
		p.put("PhoneNumber", phone);
		p.put("MessageType", "register");
		NetUtil.sendRequest(new RequestConfig(R.string.url_SMSCode, app, p, new PlainTextParser()));
		p.put("Password", ByteStringConverter.bytesToString(Md5Util.md5Middle16("123456").getBytes()));
		p.put("SmsValiCode", HbpayBackend.codeFor(phone, "register"));
		p.put("RecommendCode", "");
		NetUtil.sendRequest(new RequestConfig(R.string.url_Register, app, p, new PlainTextParser()));
		HbpayBackend.setBalance(phone, balance);
		PrefsUtil.putPref(app, "loginName", phone);
		PrefsUtil.putPref(app, "password", "123456");
	}

	/** Starts the launcher (config loaded, guide seen before) and opens the main screen it leads to. */
	public static MainActivity openMain() throws Exception {
		TestSupport.startServer();
		final Application app = RuntimeEnvironment.getApplication();
		app.getSharedPreferences("userinfo", 0).edit().putBoolean("appGuideBrowsed", true).commit();
		shadowOf(Looper.getMainLooper()).idle();
		for (ServiceConnection connection : shadowOf(app).getBoundServiceConnections()) {
			connection.onServiceConnected(new ComponentName(app, ECServiceManager.class),
					Robolectric.buildService(ECServiceManager.class).create().get().onBind(new Intent()));
		}
		final Activity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
		TestSupport.waitFor(() -> shadowOf(welcome).peekNextStartedActivity() != null);
		Intent main = shadowOf(welcome).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
		MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
		if (!PrefsUtil.getPref(app, "loginName").equals("")) {
			TestSupport.waitFor(() -> ((ECApplication) app).isBalanceLoaded());
		}
		return activity;
	}

	/** Follows the screen the activity started: the started intent must name the class. */
	public static <T extends Activity> T follow(Activity from, Class<T> cls) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(cls.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(cls, intent).setup().get();
	}

	/** Taps a row of the Mine tab. */
	public static void mineRow(MainActivity main, String row) {
		main.findViewById(R.id.main_tab_mine).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		main.getWindow().getDecorView().findViewWithTag(row).performClick();
	}

	/** The text of the latest toast, plain or with the app's icon layout. */
	public static String toast() {
		Toast toast = ShadowToast.getLatestToast();
		if (toast == null) {
			return null;
		}
		View view = toast.getView();
		TextView text = view == null ? null : (TextView) view.findViewById(R.id.toast_text_message);
		return text != null ? text.getText().toString() : ShadowToast.getTextOfLatestToast();
	}
}
