package com.dordebex.hbpay.act;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dordebex.hbpay.R;
import com.dordebex.hbpay.TestSupport;
import com.dordebex.hbpay.application.ECApplication;
import com.dordebex.hbpay.service.ECServiceManager;
import com.dordebex.hbpay.util.PrefsUtil;

import java.util.HashMap;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.server.HbpayBackend;

/** What the recharge tests start from: a registered user who saved the password, on the main screen. */
final class Recharge {
	static final String PASSWORD = "abc123";

	private static final Map<Activity, ActivityController<?>> controllers = new HashMap<Activity, ActivityController<?>>();

	private Recharge() {
	}

	/**
	 * Registers the phone, gives it a balance, and opens the main screen, which logs in and loads the
	 * balance (no phone: the main screen of a visitor).
	 */
	static MainActivity main(String phone, int balance) throws Exception {
		controllers.clear();
		TestSupport.startServer();
		HbpayBackend.publishVersion(1, "no");
		Application app = RuntimeEnvironment.getApplication();
		shadowOf(Looper.getMainLooper()).idle();
		// the system connects the start-image service the application bound
		for (ServiceConnection connection : shadowOf(app).getBoundServiceConnections()) {
			connection.onServiceConnected(new ComponentName(app, ECServiceManager.class),
					Robolectric.buildService(ECServiceManager.class).create().get().onBind(new Intent()));
		}
		app.getSharedPreferences("userinfo", 0).edit().putBoolean("appGuideBrowsed", true).commit();
		Intent mainIntent = next(Robolectric.buildActivity(WelcomeActivity.class).setup().get());

		if (phone == null) {
			return Robolectric.buildActivity(MainActivity.class, mainIntent).setup().get();
		}
		Activity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
		type(register, R.id.phone_num, phone);
		register.findViewById(R.id.smscode_bt).performClick();
		type(register, R.id.verify_code, code(phone, "register"));
		type(register, R.id.password, PASSWORD);
		type(register, R.id.confirm_password, PASSWORD);
		register.findViewById(R.id.ok_btn).performClick();
		assertEquals(ReturnResultActivity.class.getName(), next(register).getComponent().getClassName());
		HbpayBackend.setBalance(phone, balance);
		// as the login screen does when the password is remembered
		PrefsUtil.putPref(app, "password", PASSWORD);

		MainActivity main = Robolectric.buildActivity(MainActivity.class, mainIntent).setup().get();
		TestSupport.waitFor(((ECApplication) app)::isBalanceLoaded);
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

	/** The code the backend sent by SMS. */
	static String code(String phone, String type) throws Exception {
		TestSupport.waitFor(() -> HbpayBackend.codeFor(phone, type) != null);
		return HbpayBackend.codeFor(phone, type);
	}

	/** Picks a row of the selection list shown last. */
	static void pick(int position) {
		ListView list = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_list);
		shadowOf(list).populateItems();
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
	}

	/** The text of the toast shown last. */
	static String toast() {
		View view = ShadowToast.getLatestToast().getView();
		return ((TextView) view.findViewById(view.findViewById(R.id.text) != null ? R.id.text : R.id.toast_text_message))
				.getText().toString();
	}

	/** The screen the activity started, opened. */
	static <T extends Activity> T open(Activity from, Class<T> screen) throws Exception {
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

	static Intent next(Activity activity) throws Exception {
		TestSupport.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
		return shadowOf(activity).getNextStartedActivity();
	}

	/** Clicks the confirm button of the dialog shown last. */
	static void confirm() {
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_viewconfirm).performClick();
	}

	static void type(Activity activity, int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}
}
