package com.dordebex.hbpay.act;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import android.widget.TextView;

import com.dordebex.hbpay.R;
import com.dordebex.hbpay.TestSupport;
import com.dordebex.hbpay.service.ECServiceManager;
import com.dordebex.hbpay.util.ByteStringConverter;
import com.dordebex.hbpay.util.Md5Util;
import com.dordebex.hbpay.util.PrefsUtil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubs.server.AccountRoutes;

/** What the account tests share: a registered user, the saved login, the started screens. */
public final class Accounts {
	private Accounts() {
	}

	/** A user the backend knows. */
	public static void user(String phone, String password) throws Exception {
		AccountRoutes.addUser(phone, ByteStringConverter.bytesToString(Md5Util.md5Middle16(password).getBytes()));
	}

	/** A user the backend knows, with its login saved as after "remember password". */
	public static void savedLogin(String phone, String password) throws Exception {
		user(phone, password);
		PrefsUtil.putPref(RuntimeEnvironment.getApplication(), "loginName", phone);
		PrefsUtil.putPref(RuntimeEnvironment.getApplication(), "password", password);
	}

	/** The app from its launcher (the guide seen before) to the main screen. */
	public static MainActivity startMain() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		app.getSharedPreferences("userinfo", 0).edit().putBoolean("appGuideBrowsed", true).commit();
		shadowOf(Looper.getMainLooper()).idle();
		// the system connects the start-image service the application bound
		for (ServiceConnection connection : shadowOf(app).getBoundServiceConnections()) {
			connection.onServiceConnected(new ComponentName(app, ECServiceManager.class),
					Robolectric.buildService(ECServiceManager.class).create().get().onBind(new Intent()));
		}
		Activity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
		return Robolectric.buildActivity(MainActivity.class, next(welcome)).setup().get();
	}

	public static void type(Activity activity, int id, String text) {
		((TextView) activity.findViewById(id)).setText(text);
	}

	/** The broadcast of a received SMS: one GSM deliver PDU, text in UCS-2. */
	public static Intent sms(String from, String text) {
		byte[] body = text.getBytes(StandardCharsets.UTF_16BE);
		ByteArrayOutputStream pdu = new ByteArrayOutputStream();
		pdu.write(0); // no service centre
		pdu.write(4); // SMS-DELIVER
		pdu.write(from.length());
		pdu.write(0x81);
		String digits = from.length() % 2 == 0 ? from : from + "F";
		for (int i = 0; i < digits.length(); i += 2) {
			pdu.write(Integer.parseInt("" + digits.charAt(i + 1) + digits.charAt(i), 16));
		}
		pdu.write(0); // protocol
		pdu.write(8); // UCS-2
		pdu.write(new byte[] { 0x62, 0x10, 0x10, 0, 0, 0, 0 }, 0, 7);
		pdu.write(body.length);
		pdu.write(body, 0, body.length);
		return new Intent("android.provider.Telephony.SMS_RECEIVED")
				.putExtra("pdus", new Object[] { pdu.toByteArray() }).putExtra("format", "3gpp");
	}

	/** The texts the screen shows. */
	public static String shown(View view) {
		if (view instanceof TextView) {
			return view.isShown() ? ((TextView) view).getText() + "|" : "";
		}
		StringBuilder sb = new StringBuilder();
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			sb.append(shown(((ViewGroup) view).getChildAt(i)));
		}
		return sb.toString();
	}

	public static Intent next(Activity activity) throws InterruptedException {
		TestSupport.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
		return shadowOf(activity).getNextStartedActivity();
	}

	/** The text of the latest toast, plain or the app's own with an icon. */
	public static String toast() {
		if (ShadowToast.getLatestToast() == null) {
			return null;
		}
		View view = ShadowToast.getLatestToast().getView();
		TextView text = view == null ? null : (TextView) view.findViewById(R.id.toast_text_message);
		return text == null ? ShadowToast.getTextOfLatestToast() : text.getText().toString();
	}
}
