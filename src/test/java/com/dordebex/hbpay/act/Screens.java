package com.dordebex.hbpay.act;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.ServiceConnection;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.ContactsContract;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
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

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.server.HbpayBackend;

/** Drives the app as its user does: a registered user, the launcher to the main screen, the screens it starts. */
public final class Screens {
	public static final String PASSWORD = "abc123";

	private static final Map<Activity, ActivityController<?>> controllers = new HashMap<Activity, ActivityController<?>>();

	private Screens() {
	}

	/** A user the backend knows, registered with PASSWORD by the requests the register screen sends. */
	public static void signUp(String phone) throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		HashMap<String, String> p = new HashMap<String, String>();
		p.put("PhoneNumber", phone);
		p.put("MessageType", "register");
		NetUtil.sendRequest(new RequestConfig(R.string.url_SMSCode, app, p, new PlainTextParser()));
		p.put("Password", ByteStringConverter.bytesToString(Md5Util.md5Middle16(PASSWORD).getBytes()));
		p.put("SmsValiCode", HbpayBackend.codeFor(phone, "register"));
		p.put("From", "00001");
		p.put("RecommendCode", "");
		NetUtil.sendRequest(new RequestConfig(R.string.url_Register, app, p, new PlainTextParser()));
	}

	/** The system connects the start-image service the application bound. */
	public static void connectServices() {
		Application app = RuntimeEnvironment.getApplication();
		shadowOf(Looper.getMainLooper()).idle();
		for (ServiceConnection connection : shadowOf(app).getBoundServiceConnections()) {
			connection.onServiceConnected(new ComponentName(app, ECServiceManager.class),
					Robolectric.buildService(ECServiceManager.class).create().get().onBind(new Intent()));
		}
	}

	/**
	 * The app from its launcher (the guide seen before) to the main screen. With a phone: a user
	 * registered with that balance, its login saved as "remember password" leaves it, signed in by the
	 * main screen with the balance loaded; without: the main screen of a visitor.
	 */
	public static MainActivity main(String phone, int balance) throws Exception {
		controllers.clear();
		ECApplication app = (ECApplication) RuntimeEnvironment.getApplication();
		if (phone != null) {
			signUp(phone);
			HbpayBackend.setBalance(phone, balance);
			PrefsUtil.putPref(app, "loginName", phone);
			PrefsUtil.putPref(app, "password", PASSWORD);
		}
		connectServices();
		app.getSharedPreferences("userinfo", 0).edit().putBoolean("appGuideBrowsed", true).commit();
		MainActivity main = open(Robolectric.buildActivity(WelcomeActivity.class).setup().get(), MainActivity.class);
		if (phone != null) {
			TestSupport.waitFor(app::isBalanceLoaded);
		}
		return main;
	}

	/** From the Q coin tile to the confirm screen of 20 Q coins for QQ 12345678, code typed and confirm asked. */
	static QcoinConfirmActivity qcoinConfirm(String phone) throws Exception {
		MainActivity main = main(phone, 100);
		main.findViewById(R.id.home_icon_one_one).performClick();
		QcoinActivity qcoin = open(main, QcoinActivity.class);
		TextView price = (TextView) qcoin.findViewById(R.id.option_2_price);
		TestSupport.waitFor(() -> price.getText().toString().equals("【20元】"));
		type(qcoin, R.id.input_qq_number, "12345678");
		qcoin.findViewById(R.id.option_2).performClick();
		qcoin.findViewById(R.id.btn_charge_submit).performClick();

		QcoinConfirmActivity confirm = open(qcoin, QcoinConfirmActivity.class);
		confirm.findViewById(R.id.sms_layout).performClick();
		type(confirm, R.id.edt_order_code, code(phone, "pay"));
		confirm.findViewById(R.id.btn_submit_qq_charge).performClick();
		return confirm;
	}

	/** From the QQ member tile to the confirm screen of 2 months QQ会员 for QQ 12345678, code typed and confirm asked. */
	static QmemberConfirmActivity qmemberConfirm(String phone) throws Exception {
		MainActivity main = main(phone, 100);
		main.findViewById(R.id.home_icon_one_three).performClick();
		QmemberActivity member = open(main, QmemberActivity.class);
		TextView hint = (TextView) member.findViewById(R.id.hintView);
		TestSupport.waitFor(() -> hint.getText().toString().equals("请选择QQ会员类型！"));
		member.findViewById(R.id.memberTypeButton).performClick();
		pick(1);
		member.findViewById(R.id.option2Layout).performClick();
		assertEquals("QQ会员办理2个月，实付金额20.00元", hint.getText().toString());
		type(member, R.id.qqNumberEdit, "12345678");
		member.findViewById(R.id.payButton).performClick();

		QmemberConfirmActivity confirm = open(member, QmemberConfirmActivity.class);
		confirm.findViewById(R.id.sendSmsLayout).performClick();
		type(confirm, R.id.smsCodeEdit, code(phone, "pay"));
		confirm.findViewById(R.id.submitButton).performClick();
		return confirm;
	}

	/** Taps a row of the Mine tab. */
	public static void mineRow(MainActivity main, String row) {
		main.findViewById(R.id.main_tab_mine).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		main.getWindow().getDecorView().findViewWithTag(row).performClick();
	}

	/** A finger pulls the list down from its top. */
	public static void pullDown(ListView list) {
		shadowOf(Looper.getMainLooper()).idle();
		long t = SystemClock.uptimeMillis();
		list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 10, 20, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 10, 600, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, 10, 600, 0));
	}

	/** The button opens the contact picker, where contact 7, whose phone is the number, is picked. */
	public static void pickContact(Activity activity, View button, String number) {
		Contacts.number = number;
		Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
		button.performClick();
		Intent picker = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_PICK, picker.getAction());
		assertEquals(ContactsContract.Contacts.CONTENT_URI, picker.getData());
		shadowOf(activity).receiveResult(picker, Activity.RESULT_OK,
				new Intent().setData(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "7")));
	}

	/** The address book: contact 7 with one phone, the number pickContact was given. */
	public static class Contacts extends ContentProvider {
		static String number;

		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
			if (uri.toString().startsWith(ContactsContract.CommonDataKinds.Phone.CONTENT_URI.toString())) {
				MatrixCursor phones = new MatrixCursor(new String[] { ContactsContract.CommonDataKinds.Phone.NUMBER });
				phones.addRow(new Object[] { number });
				return phones;
			}
			MatrixCursor contacts = new MatrixCursor(new String[] { ContactsContract.Contacts._ID,
					ContactsContract.Contacts.HAS_PHONE_NUMBER });
			contacts.addRow(new Object[] { "7", 1 });
			return contacts;
		}

		public boolean onCreate() {
			return true;
		}

		public String getType(Uri uri) {
			return null;
		}

		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	public static void type(Activity activity, int id, String text) {
		((TextView) activity.findViewById(id)).setText(text);
	}

	public static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** The code the backend sent by SMS. */
	public static String code(String phone, String type) throws Exception {
		TestSupport.waitFor(() -> HbpayBackend.codeFor(phone, type) != null);
		return HbpayBackend.codeFor(phone, type);
	}

	/** The broadcast of received SMS: a GSM deliver PDU (text in UCS-2) for each sender and text given in turn. */
	public static Intent sms(String... senderAndText) {
		Object[] pdus = new Object[senderAndText.length / 2];
		for (int m = 0; m < pdus.length; m++) {
			String from = senderAndText[2 * m];
			byte[] body = senderAndText[2 * m + 1].getBytes(StandardCharsets.UTF_16BE);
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
			pdus[m] = pdu.toByteArray();
		}
		return new Intent("android.provider.Telephony.SMS_RECEIVED").putExtra("pdus", pdus).putExtra("format", "3gpp");
	}

	/** Picks a row of the selection list shown last. */
	static void pick(int position) {
		ListView list = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_list);
		shadowOf(list).populateItems();
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
	}

	/** Clicks the confirm button of the dialog shown last. */
	static void confirm() {
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_viewconfirm).performClick();
	}

	/** The texts the view shows. */
	public static String shown(View view) {
		if (view instanceof TextView) {
			CharSequence text = ((TextView) view).getText();
			return view.isShown() && text.length() > 0 ? text + "|" : "";
		}
		StringBuilder sb = new StringBuilder();
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			sb.append(shown(((ViewGroup) view).getChildAt(i)));
		}
		return sb.toString();
	}

	/** The text of the latest toast, plain or one of the app's own layouts; null before any. */
	public static String toast() {
		Toast toast = ShadowToast.getLatestToast();
		if (toast == null) {
			return null;
		}
		View view = toast.getView();
		for (int id : new int[] { R.id.toast_text_message, R.id.text }) {
			TextView text = view == null ? null : (TextView) view.findViewById(id);
			if (text != null) {
				return text.getText().toString();
			}
		}
		return ShadowToast.getTextOfLatestToast();
	}

	/** The intent of the screen the activity started, once it has. */
	public static Intent next(Activity activity) throws InterruptedException {
		TestSupport.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
		return shadowOf(activity).getNextStartedActivity();
	}

	/** The screen the activity started, opened. */
	public static <T extends Activity> T open(Activity from, Class<T> screen) throws InterruptedException {
		Intent intent = next(from);
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
		controllers.put(controller.get(), controller);
		return controller.get();
	}

	/** Back on a screen opened before: it was stopped while the others showed, and resumes. */
	static void returnTo(Activity activity) {
		controllers.get(activity).pause().stop().restart().start().resume();
	}
}
