/*
 * A card-entry screen in which the user picks the debit or credit tab, chooses a bank and enters
 * card number, ID number, bound phone and, for credit cards, expiry and CVV2. Listener classes
 * created in onCreate react to edits and clicks. They use refreshPayState to toggle the next
 * button through popupHandler, and they reach the static helpers, which take the activity as an
 * argument and read its view fields directly. Before an SMS code is requested, validateInput
 * checks the active tab's fields. requestSmsOrProceed either asks the server for a code or opens
 * LLPayAuthSMS straight away, depending on a send time kept in the "local_cache" preferences and
 * on lastSmsHash. Server replies come back through onSuccess and onFailure. LLPayAuthSMS is opened
 * with request code 3, and its result re-enables the next button.
 */
package com.zenbevio.secure.customize.tc58.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Bundle;
import android.os.Message;
import android.os.SystemClock;
import android.text.Html;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.zenbevio.secure.customize.remote.PayCallback;
import com.zenbevio.secure.customize.tc58.adapter.BankCardItemAdapter;
import com.zenbevio.secure.customize.tc58.common.BaseActivity;
import com.zenbevio.secure.customize.tc58.constant.TransCode;
import com.zenbevio.secure.customize.tc58.domain.BankCard;
import com.zenbevio.secure.customize.tc58.domain.BankCardCacheManager;
import com.zenbevio.secure.customize.tc58.domain.BankCardItem;
import com.zenbevio.secure.customize.tc58.domain.ErrorCode;
import com.zenbevio.secure.customize.tc58.domain.PayResult;
import com.zenbevio.secure.customize.tc58.image.ActivityStack;
import com.zenbevio.secure.customize.tc58.image.CommonUtils;
import com.zenbevio.secure.customize.tc58.image.DensityScaler;
import com.zenbevio.secure.customize.tc58.image.IdCardValidator;
import com.zenbevio.secure.customize.tc58.image.JsonUtils;
import com.zenbevio.secure.customize.tc58.image.Md5Signer;
import com.zenbevio.secure.customize.tc58.image.PhoneUtil;
import com.zenbevio.secure.customize.tc58.widget.LLCustomerDatePickerDialog;
import com.zenbevio.secure.customize.tc58.widget.LLDatePickerDialog.OnDateSetListener;
import com.zenbevio.secure.customize.tc58.widget.LLInputEditText;
import com.zenbevio.secure.customize.tc58.widget.LLKeyboardView;
import com.zenbevio.secure.customize.tc58.widget.LLToast;

import java.util.Calendar;
import java.util.List;

import org.json.JSONObject;

/**
 * Every read of card data branches on cardTabGroup's checked id, so the same screen holds two
 * parallel field sets and only the checked tab's set is used.
 */
public class LLPayBankInfo extends BaseActivity {

	private CheckBox creditBackupCheck;
	private CheckBox debitBackupCheck;
	private RadioButton debitRadio;
	private RadioButton creditRadio;
	/** 日期选择对话框 **/
	LLCustomerDatePickerDialog creditDatePicker;

	/** 全部借记卡银行列表 **/
	List<BankCardItem> debitList;
	/** 全部信用卡银行列表 **/
	List<BankCardItem> creditList;
	/** 借记卡银行适配器 **/
	BankCardItemAdapter debitAdapter;
	/** 信用卡银行适配器 **/
	BankCardItemAdapter creditAdapter;

	/** 借记卡银行选择对话框 **/
	Dialog debitBankDialog;
	/** 信用卡银行选择对话框 **/
	Dialog creditBankDialog;
	/** 借记卡银行列表 **/
	private ListView debitBankListView;
	/** 信用卡银行列表 **/
	private ListView creditBankListView;
	/** 获取设置文字大小 **/
	private float scaledDensity3;
	/** 支付引擎回调 **/
	private PayCallback payPlugin;
	/**
	 * Taken from getLayoutInflater in onCreate. It is the inflater handed to the confirm, alert
	 * and exit dialog builders.
	 */
	LayoutInflater layoutInflater;

	/**
	 * Filled from the "turn_prepage" extra. Only the value "Plugin" changes behaviour, in
	 * onCreate.
	 */
	private String turnPrePage;
	/**
	 * The back key hides this keyboard first when it is visible, before any leave or exit
	 * handling.
	 */
	private LLKeyboardView keyboardView;

	/**
	 * Disabled while a verify-code request or the SMS screen is pending. It is re-enabled by
	 * onFailure or by the result for request code 3.
	 */
	Button nextButton;

	private TextView mobileText;
	private TextView chargeMoneyText;
	private TextView payMoneyText;
	/**
	 * Holds the credit card expiry as text. validateInput requires it to be exactly 6 characters,
	 * and buildBankCard converts it with CommonUtils.getExpiry.
	 */
	TextView creditEndDateText;
	private TextView returnButton;
	private TextView debitIntroText;
	private TextView creditIntroText;

	private TextView titleText;
	private TextView mobileTitle;
	private TextView chargeTitle;
	private TextView payMoneyTitle;
	/**
	 * Its checked id is compared with the ids of the two radio buttons. When neither matches,
	 * validation passes and the phone, card and ID strings stay empty.
	 */
	RadioGroup cardTabGroup;
	/** 借记卡银行选择 **/
	Button debitBankButton;
	/** 信用卡银行选择 **/
	Button creditBankButton;

	LinearLayout debitInfoLayout;
	LinearLayout creditInfoLayout;

	/** 借记卡相关 **/
	LLInputEditText debitCardNoEt;
	LLInputEditText debitIdCardEt;
	LLInputEditText debitBindPhoneEt;

	/** 信用卡相关 **/
	LLInputEditText creditCardNoEt;
	LLInputEditText creditIdCardEt;
	LLInputEditText creditBindPhoneEt;
	LLInputEditText creditValidateEt;
	LLInputEditText creditCvv2Et;

	/**
	 * Created once, when the activity is constructed. Its year and month are the lower bound for a
	 * credit card's expiry, and it is also passed to the parse helpers.
	 */
	final Calendar calendar = Calendar.getInstance();

	/**
	 * MD5 of phone + card number + ID number for the last code request. It lets
	 * requestSmsOrProceed tell whether the user changed any of these inside the 60-second window.
	 */
	String lastSmsHash = "";

	String pendingDebitCardNo = "";
	String pendingCreditCardNo = "";
	String pendingDebitPhone = "";
	String pendingCreditPhone = "";

	/**
	 * 消息处理
	 **/
	final NextButtonHandler popupHandler = new NextButtonHandler(LLPayBankInfo.this);

	/** 信用卡有效期选择回调 **/
	final OnDateSetListener dateSetListener = new ValidateDateSetListener(LLPayBankInfo.this);

	/** 不足两位时补零 **/
	static String formatTwoDigits(int value) {
		// Pads single digits with a leading zero, so 7 becomes "07" and 12 stays "12".
		return value < 10 ? "0" + value : String.valueOf(value);
	}

	/** 焦点移到CVV2输入框 **/
	static void focusCvv2(LLPayBankInfo info) {
		// Clearing focus on the expiry field first lets the CVV2 field take focus even though it
		// may not be focusable in touch mode yet.
		info.creditValidateEt.clearFocus();
		info.creditCvv2Et.setFocusableInTouchMode(true);
		info.creditCvv2Et.requestFocus();
	}

	/** 校验当前卡类型下的输入内容 **/
	static boolean validateInput(LLPayBankInfo info) {
		// Card numbers and phones have every space removed, because the fields may show grouped
		// digits. ID and expiry text are only trimmed at the ends.
		String end_date = info.creditEndDateText.getText().toString().trim();
		String cvv2 = info.creditCvv2Et.getText().toString().trim();
		String credit_card_no = info.creditCardNoEt.getText().toString().replaceAll(" ", "");
		String credit_id_card = info.creditIdCardEt.getText().toString().trim();
		String credit_phone = info.creditBindPhoneEt.getText().toString().replaceAll(" ", "");
		String debit_id_card = info.debitIdCardEt.getText().toString().trim();
		String debit_card_no = info.debitCardNoEt.getText().toString().replaceAll(" ", "");
		String debit_phone = info.debitBindPhoneEt.getText().toString().replaceAll(" ", "");
		// Checks run in a fixed order and stop at the first failure. Each failed field gets focus
		// and its error flag, and each passed field has its error flag cleared.
		if (info.cardTabGroup.getCheckedRadioButtonId() == info.getViewId("ll_credit_card_rbtn")) {
			// The button still shows its placeholder label, meaning no bank was chosen. It is
			// painted red, and the confirm dialog tells the user to pick one.
			if ("请选择支付银行".equals(info.creditBankButton.getText().toString())) {
				info.creditBankButton.setBackgroundDrawable(info.getResources().getDrawable(info.getDrawableId("ll_spinner_item_red")));
				info.createConfirmDialog(info, info.layoutInflater).show();
				return false;
			}
			info.creditBankButton.setBackgroundDrawable(info.getResources().getDrawable(info.getDrawableId("ll_spinner_item")));
			// A card number must be all digits and at least 15 long. "6222 0212 3456 789" becomes
			// 15 digits after space removal and passes, while 14 digits fail.
			if (CommonUtils.isEmpty(credit_card_no) || credit_card_no.length() < 15 || !CommonUtils.isDigits(credit_card_no)) {
				LLToast.makeText(info, info.getResources().getString(info.getStringId("ll_valid_bank_code")), 1, 17).show();
				info.creditCardNoEt.setFocusable(true);
				info.creditCardNoEt.setFocusableInTouchMode(true);
				info.creditCardNoEt.requestFocus();
				info.creditCardNoEt.setError(true);
				return false;
			}
			info.creditCardNoEt.setError(false);
			// init is called before every isValid check on each path, so the validator is set up
			// whichever tab is active.
			IdCardValidator.init();
			if (!IdCardValidator.isValid(credit_id_card)) {
				LLToast.makeText(info, info.getResources().getString(info.getStringId("ll_valid_id_card")), 1, 17).show();
				info.creditIdCardEt.setFocusable(true);
				info.creditIdCardEt.setFocusableInTouchMode(true);
				info.creditIdCardEt.requestFocus();
				info.creditIdCardEt.setError(true);
				return false;
			}
			info.creditIdCardEt.setError(false);
			if (!PhoneUtil.isPhoneNumber(credit_phone)) {
				LLToast.makeText(info, info.getResources().getString(info.getStringId("ll_valid_mobile_phone")), 1, 17).show();
				info.creditBindPhoneEt.setFocusable(true);
				info.creditBindPhoneEt.setFocusableInTouchMode(true);
				info.creditBindPhoneEt.requestFocus();
				info.creditBindPhoneEt.setError(true);
				return false;
			}
			info.creditBindPhoneEt.setError(false);
			// Year and month are parsed before the emptiness check, so both parse helpers receive
			// the raw text even when it is empty.
			int year = CommonUtils.parseYear(end_date, info.calendar);
			int month = CommonUtils.parseMonth(end_date, info.calendar);
			// An expiry is rejected when it is empty, not 6 characters, or has a year below the
			// calendar's year. It is also rejected when the year matches and the parsed month is
			// below the calendar's MONTH field. Failure shows an alert dialog rather than a toast.
			if (CommonUtils.isEmpty(end_date) || end_date.length() != 6 || year < info.calendar.get(Calendar.YEAR)
					|| year == info.calendar.get(Calendar.YEAR) && month < info.calendar.get(Calendar.MONTH)) {
				info.createAlertDialog(info.layoutInflater, info, info.getResources().getString(info.getStringId("ll_valid_credit_end_date"))).show();
				return false;
			}
			// CVV2 must be at least 3 digits. There is no upper length limit here.
			if (CommonUtils.isEmpty(cvv2) || cvv2.length() < 3 || !CommonUtils.isDigits(cvv2)) {
				LLToast.makeText(info, info.getResources().getString(info.getStringId("ll_valid_credit_back_no")), 1, 17).show();
				info.creditCvv2Et.setFocusable(true);
				info.creditCvv2Et.setFocusableInTouchMode(true);
				info.creditCvv2Et.requestFocus();
				info.creditCvv2Et.setError(true);
				return false;
			}
			info.creditCvv2Et.setError(false);
		} else if (info.cardTabGroup.getCheckedRadioButtonId() == info.getViewId("ll_debit_card_rbtn")) {
			// The debit path runs the same order of checks as credit, without the expiry and CVV2
			// steps.
			if ("请选择支付银行".equals(info.debitBankButton.getText().toString())) {
				info.createConfirmDialog(info, info.layoutInflater).show();
				info.debitBankButton.setBackgroundDrawable(info.getResources().getDrawable(info.getDrawableId("ll_spinner_item_red")));
				return false;
			}
			info.debitBankButton.setBackgroundDrawable(info.getResources().getDrawable(info.getDrawableId("ll_spinner_item")));
			if (CommonUtils.isEmpty(debit_card_no) || debit_card_no.length() < 15 || !CommonUtils.isDigits(debit_card_no)) {
				LLToast.makeText(info, info.getResources().getString(info.getStringId("ll_valid_bank_code")), 1, 17).show();
				info.debitCardNoEt.setFocusable(true);
				info.debitCardNoEt.setFocusableInTouchMode(true);
				info.debitCardNoEt.requestFocus();
				info.debitCardNoEt.setError(true);
				return false;
			}
			info.debitCardNoEt.setError(false);
			IdCardValidator.init();
			if (!IdCardValidator.isValid(debit_id_card)) {
				LLToast.makeText(info, info.getResources().getString(info.getStringId("ll_valid_id_card")), 1, 17).show();
				info.debitIdCardEt.setFocusable(true);
				info.debitIdCardEt.setFocusableInTouchMode(true);
				info.debitIdCardEt.requestFocus();
				info.debitIdCardEt.setError(true);
				return false;
			}
			info.debitIdCardEt.setError(false);
			if (!PhoneUtil.isPhoneNumber(debit_phone)) {
				LLToast.makeText(info, info.getResources().getString(info.getStringId("ll_valid_mobile_phone")), 1, 17).show();
				info.debitBindPhoneEt.setFocusable(true);
				info.debitBindPhoneEt.setFocusableInTouchMode(true);
				info.debitBindPhoneEt.requestFocus();
				info.debitBindPhoneEt.setError(true);
				return false;
			}
			info.debitBindPhoneEt.setError(false);
		}
		return true;
	}

	/** 60秒内同一张卡不重复发送短信验证码 **/
	static void requestSmsOrProceed(LLPayBankInfo info) {
		// Stays empty when neither tab is checked, so the hash and request are built from empty
		// strings.
		String card_no = "";
		String id_card = "";
		String bind_phone = "";
		if (info.cardTabGroup.getCheckedRadioButtonId() == info.getViewId("ll_credit_card_rbtn")) {
			card_no = info.creditCardNoEt.getText().toString().replaceAll(" ", "");
			id_card = info.creditIdCardEt.getText().toString().trim();
			bind_phone = info.creditBindPhoneEt.getText().toString().replaceAll(" ", "");
		} else if (info.cardTabGroup.getCheckedRadioButtonId() == info.getViewId("ll_debit_card_rbtn")) {
			card_no = info.debitCardNoEt.getText().toString().replaceAll(" ", "");
			id_card = info.debitIdCardEt.getText().toString().trim();
			bind_phone = info.debitBindPhoneEt.getText().toString().replaceAll(" ", "");
		}
		// The stored value is SystemClock.elapsedRealtime in milliseconds, written by onSuccess. A
		// value of 0 means no successful send has been recorded.
		long lastSendTime = info.getSharedPreferences("local_cache", Context.MODE_PRIVATE).getLong("send_sms_by_minitus", 0L);
		// Inside the 60000 ms window the code is not resent for unchanged details. For example, a
		// send recorded at 100000 and a tap at 150000 give 50000, which is inside the window.
		if (lastSendTime != 0L && SystemClock.elapsedRealtime() - lastSendTime <= 60000L) {
			// The details differ from the last request, so a fresh code is requested even inside
			// the window.
			if (!info.lastSmsHash.equals(new Md5Signer().digest(bind_phone + card_no + id_card))) {
				if (!CommonUtils.isNetworkConnected(info)) {
					info.showNetErrorDialog(info);
				} else {
					info.nextButton.setEnabled(false);
					info.lastSmsHash = new Md5Signer().digest(bind_phone + card_no + id_card);
					info.sendVerifyCode(bind_phone, CommonUtils.getLastFour(card_no));
				}
			} else {
				// Same details inside the window, so the user goes straight to the SMS screen to
				// reuse the code already sent.
				Intent intent = new Intent(info, LLPayAuthSMS.class);
				// The phone field of the active tab is passed here.
				intent.putExtra("intent_bound_phonenumb", bind_phone);
				intent.putExtra("pay_type", "bind_pay");
				intent.putExtra("PAY_CARD_REQ", info.buildBankCard());
				// Request code 3 is the one onActivityResult handles to re-enable the next button.
				info.startActivityForResult(intent, 3);
			}
		} else if (!CommonUtils.isNetworkConnected(info)) {
			info.showNetErrorDialog(info);
		} else {
			// The button is disabled before sending so that repeated taps cannot issue duplicate
			// requests until onFailure or the SMS screen's result re-enables it.
			info.nextButton.setEnabled(false);
			// The hash is recorded as soon as the request is issued. The send time is written only
			// by onSuccess.
			info.lastSmsHash = new Md5Signer().digest(bind_phone + card_no + id_card);
			info.sendVerifyCode(bind_phone, CommonUtils.getLastFour(card_no));
		}
	}

	/** 当前卡类型下的必填项是否都已填写 **/
	static boolean isInputComplete(LLPayBankInfo info) {
		// Presence check only. Length and format are left to validateInput. Spaces inside the text
		// are kept, since only the ends are trimmed.
		String debit_card_no = info.debitCardNoEt.getText().toString().trim();
		String debit_id_card = info.debitIdCardEt.getText().toString().trim();
		String debit_phone = info.debitBindPhoneEt.getText().toString().trim();
		String credit_card_no = info.creditCardNoEt.getText().toString().trim();
		String credit_id_card = info.creditIdCardEt.getText().toString().trim();
		String credit_phone = info.creditBindPhoneEt.getText().toString().trim();
		String cvv2 = info.creditCvv2Et.getText().toString().trim();
		// A credit card needs number, ID, phone and CVV2. Expiry is not required here, so the
		// button can enable before an expiry is picked.
		if (info.cardTabGroup.getCheckedRadioButtonId() == info.getViewId("ll_credit_card_rbtn")) {
			return !CommonUtils.isEmpty(credit_card_no) && !CommonUtils.isEmpty(credit_id_card)
					&& !CommonUtils.isEmpty(credit_phone) && !CommonUtils.isEmpty(cvv2);
		}
		if (info.cardTabGroup.getCheckedRadioButtonId() == info.getViewId("ll_debit_card_rbtn")) {
			return !CommonUtils.isEmpty(debit_card_no) && !CommonUtils.isEmpty(debit_id_card)
					&& !CommonUtils.isEmpty(debit_phone);
		}
		// Reached when no tab is checked, which counts as complete.
		return true;
	}

	/** 按当前输入刷新下一步按钮状态 **/
	final void refreshPayState() {
		// Posts what=1 to popupHandler, with arg1 set to 1 when the active tab's required fields
		// are filled and 2 otherwise. The handler applies this to the next button on the UI
		// thread's queue.
		Message msg = new Message();
		msg.what = 1;
		msg.arg1 = isInputComplete(this) ? 1 : 2;
		popupHandler.sendMessage(msg);
	}

	/**
	 * The phone goes in tno_smscd and only the card's last four digits go in short_bankcard. The
	 * user number comes from getUserInfo, and the transcode marks this as a verify-code send.
	 */
	private void sendVerifyCode(String tno_smscd, String short_bankcard) {
		JSONObject _pp = new JSONObject();
		JsonUtils.putString(_pp, "oid_userno", JsonUtils.optString(getUserInfo(), "oid_userno"));
		JsonUtils.putString(_pp, "tno_smscd", tno_smscd);
		JsonUtils.putString(_pp, "short_bankcard", short_bankcard);
		JsonUtils.putString(_pp, "transcode", TransCode.TRANS_VERIFYCODE_SEND.code);
		// The loading text is shown while the request runs. onSuccess below acts on responses with
		// a matching transcode.
		sendRequest(_pp, getResources().getString(getStringId("ll_load_txt")));
	}

	/** 请求成功回调 **/
	@Override
	public final void onSuccess(JSONObject _p) {
		// Only verify-code-send responses are handled here. Any other transcode is ignored.
		if (TransCode.TRANS_VERIFYCODE_SEND.code.equals(JsonUtils.optString(_p, "transcode"))) {
			SharedPreferences sp = getSharedPreferences("local_cache", Context.MODE_PRIVATE);
			Editor ed = sp.edit();
			// Records the send time that requestSmsOrProceed compares against its 60-second
			// window. commit writes synchronously, so the value is in place before the SMS screen
			// opens.
			ed.putLong("send_sms_by_minitus", SystemClock.elapsedRealtime());
			ed.commit();
			Intent intent = new Intent(LLPayBankInfo.this, LLPayAuthSMS.class);
			// Uses the credit phone when the credit tab is checked and the debit phone in every
			// other case.
			intent.putExtra("intent_bound_phonenumb",
					(cardTabGroup.getCheckedRadioButtonId() == getViewId("ll_credit_card_rbtn") ? creditBindPhoneEt : debitBindPhoneEt).getText().toString().replaceAll(" ", ""));
			intent.putExtra("pay_type", "bind_pay");
			intent.putExtra("PAY_CARD_REQ", buildBankCard());
			startActivityForResult(intent, 3);
		}

	}

	/** 创建借记卡银行选择框 **/
	protected final void showDebitBankList() {
		// Debit inputs lose focus before the dialog opens. Each call inflates a fresh layout and
		// Dialog, replacing the previous debitBankDialog reference.
		debitBindPhoneEt.clearFocus();
		debitCardNoEt.clearFocus();
		debitIdCardEt.clearFocus();
		LayoutInflater inflater = (LayoutInflater) LLPayBankInfo.this.getSystemService(LAYOUT_INFLATER_SERVICE);
		View layout = inflater.inflate(getLayoutId("ll_bank_list_popview"), (ViewGroup) findViewById(getViewId("ll_bank_list_view_container")));
		debitBankListView = (ListView) layout.findViewById(getViewId("ll_bank_list_view"));
		debitBankListView.setAdapter(debitAdapter);
		debitBankListView.setDivider(null);
		debitBankListView.setSelection(0);
		// Picks from debitAdapter go through BankItemClickListener. The cancel button below uses
		// BankDialogDismissListener.
		debitBankListView.setOnItemClickListener(new BankItemClickListener(LLPayBankInfo.this));
		debitBankDialog = new Dialog(LLPayBankInfo.this, getStyleId("ll_accredit_popupwindow_Dialog"));
		debitBankDialog.setContentView(layout);
		debitBankDialog.show();

		TextView title = (TextView) layout.findViewById(getViewId("ll_banklist_title"));
		Button cancelButton = (Button) layout.findViewById(getViewId("ll_button_cancel"));
		cancelButton.setOnClickListener(new BankDialogDismissListener(LLPayBankInfo.this));
		// Text sizes are set after show and scaled with scaledDensity3 from onCreate: 30 for the
		// title and 27 for the button.
		title.setTextSize(DensityScaler.scaleForDensity(30, scaledDensity3));
		cancelButton.setTextSize(DensityScaler.scaleForDensity(27, scaledDensity3));
	}

	/** 创建信用卡银行选择框 **/
	protected final void showCreditBankList() {
		// Mirrors showDebitBankList with the credit adapter and the Branch listeners. It also
		// reuses the same popview layout and dialog style.
		creditCardNoEt.clearFocus();
		creditIdCardEt.clearFocus();
		creditBindPhoneEt.clearFocus();
		creditCvv2Et.clearFocus();
		LayoutInflater inflater = (LayoutInflater) LLPayBankInfo.this.getSystemService(LAYOUT_INFLATER_SERVICE);
		View layout = inflater.inflate(getLayoutId("ll_bank_list_popview"), (ViewGroup) findViewById(getViewId("ll_bank_list_view_container")));
		creditBankListView = (ListView) layout.findViewById(getViewId("ll_bank_list_view"));
		creditBankListView.setAdapter(creditAdapter);
		creditBankListView.setDivider(null);
		creditBankListView.setSelection(0);
		creditBankListView.setOnItemClickListener(new BranchItemClickListener(LLPayBankInfo.this));
		creditBankDialog = new Dialog(LLPayBankInfo.this, getStyleId("ll_accredit_popupwindow_Dialog"));
		creditBankDialog.setContentView(layout);
		creditBankDialog.show();

		TextView title = (TextView) layout.findViewById(getViewId("ll_banklist_title"));
		Button cancelButton = (Button) layout.findViewById(getViewId("ll_button_cancel"));
		cancelButton.setOnClickListener(new BranchDialogDismissListener(LLPayBankInfo.this));
		title.setTextSize(DensityScaler.scaleForDensity(30, scaledDensity3));
		cancelButton.setTextSize(DensityScaler.scaleForDensity(27, scaledDensity3));
	}

	final Dialog createConfirmDialog(final Context context, LayoutInflater inflater) {
		// Builds but does not show the dialog. validateInput calls show on the result.
		View layout = inflater.inflate(getLayoutId("ll_confirm_dialog"), (ViewGroup) findViewById(getViewId("ll_confirm_parentPanel")));
		TextView titleTv = (TextView) layout.findViewById(getViewId("ll_confirm_dialog_title"));
		Button buttonn1 = (Button) layout.findViewById(getViewId("ll_confirm_button1"));
		Button buttonn2 = (Button) layout.findViewById(getViewId("ll_confirm_button2"));
		TextView tv = (TextView) layout.findViewById(getViewId("ll_confirm_message"));

		tv.setText(getResources().getString(getStringId("ll_valid_paybank")));
		// These setText calls take string resource ids directly, unlike the message, which is
		// resolved to a String first.
		buttonn2.setText(getStringId("ll_btn_cancel"));
		buttonn1.setText(getStringId("ll_btn_sure"));

		titleTv.setTextSize(DensityScaler.scaleForDensity(30, scaledDensity3));
		tv.setTextSize(DensityScaler.scaleForDensity(27, scaledDensity3));
		buttonn2.setTextSize(DensityScaler.scaleForDensity(27, scaledDensity3));
		buttonn1.setTextSize(DensityScaler.scaleForDensity(27, scaledDensity3));

		Dialog dialog = new Dialog(context, getStyleId("ll_accredit_popupwindow_Dialog"));
		dialog.setContentView(layout);

		// Both listeners receive the dialog so that either button can close it.
		buttonn2.setOnClickListener(new AccreditDialogCancelListener(LLPayBankInfo.this, dialog));
		buttonn1.setOnClickListener(new DialogConfirmListener(LLPayBankInfo.this, dialog));

		return dialog;
	}

	@Override
	public final JSONObject parseResponse(String result) {
		// The base class sees the raw text first. An empty result then yields null instead of a
		// parse attempt.
		super.parseResponse(result);
		if (CommonUtils.isEmpty(result))
			return null;
		return JsonUtils.parseJson(result);
	}

	@Override
	public final void onFailure(JSONObject _p) {
		super.onFailure(_p);
		// The null check covers a failure that arrives before onCreate has assigned the button.
		// Re-enabling it lets the user retry.
		if (nextButton != null) {
			nextButton.setEnabled(true);
		}

		// A ret_code of "999998" is mapped to PAY_TIMEOUT. The result is delivered and every
		// activity on ActivityStack is closed. Other failures leave the screen open.
		if ("999998".equals(JsonUtils.optString(_p, "ret_code"))) {
			PayResult payResult = new PayResult(ErrorCode.PAY_TIMEOUT);
			deliverResult(payResult);
			ActivityStack.closeAll();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// Request code 3 re-enables the next button whatever resultCode the SMS screen returns.
		// Other codes are ignored.
		switch (requestCode) {
		case 3:
			nextButton.setEnabled(true);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(getLayoutId("ll_pay_main"));

		// Read before the plugin check below, which compares it with "Plugin".
		turnPrePage = getIntent().getStringExtra("turn_prepage");

		// When entered from the plugin and the loading screen is still shown, the remote callback
		// is told loading has finished. Any exception from that call is ignored and setup
		// continues.
		try {
			payPlugin = getLoadingDialog(callingPid);
			if ("Plugin".equals(turnPrePage) && payPlugin != null && !payPlugin.isHideLoadingScreen()) {
				payPlugin.payEnd(false, ErrorCode.RESULT_PAY_LOADING_FINISH.getRetCode());
			}
		} catch (Exception e) {
		}

		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
		layoutInflater = getLayoutInflater();
		// Every scaleForDensity call in this class depends on this value, so it must be set before
		// any text size is applied.
		scaledDensity3 = getResources().getDisplayMetrics().scaledDensity;

		keyboardView = (LLKeyboardView) findViewById(getViewId("ll_keyboardview"));
		returnButton = (TextView) findViewById(getViewId("ll_return_btn"));
		titleText = (TextView) findViewById(getViewId("ll_title_text"));
		mobileTitle = (TextView) findViewById(getViewId("ll_mobile_title"));
		mobileText = (TextView) findViewById(getViewId("ll_mobile_tx"));
		chargeTitle = (TextView) findViewById(getViewId("ll_charge_title"));
		chargeMoneyText = (TextView) findViewById(getViewId("ll_charge_money_tx"));
		payMoneyTitle = (TextView) findViewById(getViewId("ll_pay_monty_title"));
		payMoneyText = (TextView) findViewById(getViewId("ll_pay_money_tx"));

		cardTabGroup = (RadioGroup) findViewById(getViewId("ll_card_tab_rg"));
		nextButton = (Button) findViewById(getViewId("ll_next_btn"));
		debitRadio = (RadioButton) findViewById(getViewId("ll_debit_card_rbtn"));
		creditRadio = (RadioButton) findViewById(getViewId("ll_credit_card_rbtn"));
		debitInfoLayout = (LinearLayout) findViewById(getViewId("ll_debitcard_info_layout"));
		creditInfoLayout = (LinearLayout) findViewById(getViewId("ll_creditcard_info_layout"));
		debitBankButton = (Button) findViewById(getViewId("ll_select_debitbank_button"));
		creditBankButton = (Button) findViewById(getViewId("ll_select_creditbank_button"));
		debitCardNoEt = (LLInputEditText) findViewById(getViewId("ll_debit_et_bankcard_no"));
		debitIdCardEt = (LLInputEditText) findViewById(getViewId("ll_debit_et_id_card"));
		debitBindPhoneEt = (LLInputEditText) findViewById(getViewId("ll_debit_et_bind_phone"));

		creditCardNoEt = (LLInputEditText) findViewById(getViewId("ll_credit_et_bankcard_no"));
		creditIdCardEt = (LLInputEditText) findViewById(getViewId("ll_credit_et_id_card"));
		creditBindPhoneEt = (LLInputEditText) findViewById(getViewId("ll_credit_et_bind_phone"));
		creditValidateEt = (LLInputEditText) findViewById(getViewId("ll_credit_et_validate"));
		creditCvv2Et = (LLInputEditText) findViewById(getViewId("ll_credit_et_cvv2_code"));
		creditEndDateText = (TextView) findViewById(getViewId("ll_credit_end_date_value"));

		creditBackupCheck = (CheckBox) findViewById(getViewId("ll_creditcard_backup_cb"));
		debitBackupCheck = (CheckBox) findViewById(getViewId("ll_debitcard_backup_cb"));

		/**
		 * 支付服务
		 */
		debitIntroText = (TextView) findViewById(getViewId("ll_debit_intro_tx"));
		creditIntroText = (TextView) findViewById(getViewId("ll_credit_intro_tx"));

		debitIntroText.setText(Html.fromHtml("支付服务由<font color='#fb7300'>"+"连连钱包"+"</font>提供支持"));
		creditIntroText.setText(Html.fromHtml("支付服务由<font color='#fb7300'>"+"连连钱包"+"</font>提供支持"));
		// Goods name, order info and amount are read from the shared trader info. The two amounts
		// get a "元" suffix.
		mobileText.setText(CommonUtils.formatCardNumber(JsonUtils.optString(BaseActivity.getTraderInfo(), "name_goods")));
		chargeMoneyText.setText(JsonUtils.optString(BaseActivity.getTraderInfo(), "info_order") + "元");
		payMoneyText.setText(JsonUtils.optString(BaseActivity.getTraderInfo(), "money_order") + "元");

		// Only the credit layout is made visible here. The debit layout keeps its state from the
		// XML.
		creditInfoLayout.setVisibility(View.VISIBLE);
		// The button starts disabled and grey until refreshPayState reports the active tab's
		// fields complete.
		nextButton.setEnabled(false);
		nextButton.setTextColor(getResources().getColor(getColorId("ll_next_btn_unable")));

		returnButton.setTextSize(DensityScaler.scaleForDensity(21, scaledDensity3));
		mobileTitle.setTextSize(DensityScaler.scaleForDensity(22, scaledDensity3));
		chargeTitle.setTextSize(DensityScaler.scaleForDensity(22, scaledDensity3));
		payMoneyTitle.setTextSize(DensityScaler.scaleForDensity(22, scaledDensity3));

		// 通用
		mobileText.setTextSize(DensityScaler.scaleForDensity(22, scaledDensity3));
		chargeMoneyText.setTextSize(DensityScaler.scaleForDensity(22, scaledDensity3));
		payMoneyText.setTextSize(DensityScaler.scaleForDensity(22, scaledDensity3));
		debitRadio.setTextSize(DensityScaler.scaleForDensity(22, scaledDensity3));
		creditRadio.setTextSize(DensityScaler.scaleForDensity(22, scaledDensity3));

		debitBankButton.setTextSize(DensityScaler.scaleForDensity(22, scaledDensity3));
		debitCardNoEt.setTextSize(DensityScaler.scaleForDensity(22, scaledDensity3));
		debitIdCardEt.setTextSize(DensityScaler.scaleForDensity(22, scaledDensity3));
		debitBindPhoneEt.setTextSize(DensityScaler.scaleForDensity(22, scaledDensity3));
		debitIntroText.setTextSize(DensityScaler.scaleForDensity(22, scaledDensity3));

		creditBankButton.setTextSize(DensityScaler.scaleForDensity(22, scaledDensity3));
		creditCardNoEt.setTextSize(DensityScaler.scaleForDensity(22, scaledDensity3));
		creditIdCardEt.setTextSize(DensityScaler.scaleForDensity(22, scaledDensity3));
		creditBindPhoneEt.setTextSize(DensityScaler.scaleForDensity(22, scaledDensity3));
		creditValidateEt.setTextSize(DensityScaler.scaleForDensity(22, scaledDensity3));
		creditCvv2Et.setTextSize(DensityScaler.scaleForDensity(22, scaledDensity3));
		creditIntroText.setTextSize(DensityScaler.scaleForDensity(22, scaledDensity3));

		nextButton.setTextSize(DensityScaler.scaleForDensity(27, scaledDensity3));

		// 不让下拉弹出键盘
		debitBankButton.setFocusable(false);
		debitBankButton.setFocusableInTouchMode(true);
		debitBankButton.requestFocus();

		// With long click off, the standard long-press text selection and paste menu is not
		// offered on the card, ID, phone, expiry or CVV2 fields.
		debitCardNoEt.setLongClickable(false);
		debitIdCardEt.setLongClickable(false);
		debitBindPhoneEt.setLongClickable(false);
		creditCardNoEt.setLongClickable(false);
		creditIdCardEt.setLongClickable(false);
		creditBindPhoneEt.setLongClickable(false);
		creditValidateEt.setLongClickable(false);
		creditCvv2Et.setLongClickable(false);

		returnButton.setOnClickListener(new BankListClickListener(LLPayBankInfo.this));
		nextButton.setOnClickListener(new BankInfoNextListener(LLPayBankInfo.this));

		// Tab switches go through CardTypeCheckListener. Every method reading card data depends on
		// the tab being checked.
		cardTabGroup.setOnCheckedChangeListener(new CardTypeCheckListener(LLPayBankInfo.this));

		debitBankButton.setOnTouchListener(new BankTouchListener(LLPayBankInfo.this));
		creditBankButton.setOnTouchListener(new BranchTouchListener(LLPayBankInfo.this));
		debitCardNoEt.addTextChangedListener(new DebitCardNumberWatcher(LLPayBankInfo.this));
		creditCardNoEt.addTextChangedListener(new CreditCardNumberWatcher(LLPayBankInfo.this));
		debitIdCardEt.addTextChangedListener(new DebitIdCardWatcher(LLPayBankInfo.this));
		creditIdCardEt.addTextChangedListener(new CreditIdCardWatcher(LLPayBankInfo.this));
		debitBindPhoneEt.addTextChangedListener(new DebitPhoneWatcher(LLPayBankInfo.this));
		creditBindPhoneEt.addTextChangedListener(new CreditPhoneWatcher(LLPayBankInfo.this));
		creditCvv2Et.addTextChangedListener(new NotifyWatcher(LLPayBankInfo.this));

		creditValidateEt.setOnFocusChangeListener(new DateFocusListener(LLPayBankInfo.this));

		creditValidateEt.setOnClickListener(new DateClickListener(LLPayBankInfo.this));

		debitIntroText.setOnClickListener(new AboutClickListener(LLPayBankInfo.this));
		creditIntroText.setOnClickListener(new AboutClickListener(LLPayBankInfo.this));

		// These are second watchers on the debit phone and CVV2 fields. Android runs every added
		// TextWatcher, so they run alongside the ones registered above.
		debitBindPhoneEt.addTextChangedListener(new DebitPhoneFilledWatcher(LLPayBankInfo.this));
		creditCvv2Et.addTextChangedListener(new CreditCvv2SmsWatcher(LLPayBankInfo.this));

		// 获取支持的银行列表
		debitList = BankCardCacheManager.get(getApplicationContext()).getDebitList();
		debitAdapter = new BankCardItemAdapter(LLPayBankInfo.this, debitList, getDensity());

		creditList = BankCardCacheManager.get(getApplicationContext()).getCreditList();
		creditAdapter = new BankCardItemAdapter(LLPayBankInfo.this, creditList, getDensity());
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The null checks cover an onCreate that stopped before the adapters were built.
		if (debitAdapter != null) {
			debitAdapter.releaseResources();
		}
		if (creditAdapter != null) {
			creditAdapter.releaseResources();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean rsp;
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK: {
			// Back first closes the custom keyboard if it is showing, and nothing else happens on
			// that press.
			if (keyboardView.getVisibility() == View.VISIBLE) {
				keyboardView.setVisibility(View.GONE);
				rsp = true;
			} else {
				// With bound cards on record, the activity finishes with the slide-close
				// animations. Without any, the exit dialog is shown instead of leaving.
				List<BankCard> list = BaseActivity.getBindCardList();
				if (list != null && list.size() > 0) {
					finish();
					overridePendingTransition(getResources().getIdentifier("ll_slide_close_enter", "anim", getPackageName()),
							getResources().getIdentifier("ll_slide_close_exit", "anim", getPackageName()));
				} else {
					getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
					Dialog dialog = createExitDialog(LLPayBankInfo.this, layoutInflater);
					dialog.show();
					hideKeyboard();
				}
				// Back is reported as not consumed after the finish or dialog path. Only the
				// keyboard-hiding path returns true.
				rsp = false;
			}
			break;
		}
		default:
			rsp = super.onKeyDown(keyCode, event);
		}
		return rsp;
	}

	final BankCard buildBankCard() {
		// Fields stay empty when no tab is checked. card_type then becomes "1" below, because it
		// tests only for the debit tab.
		String card_no = "";
		String id_card = "";
		String bind_phone = "";
		String bank_code = "";
		String bank_name = "";
		if (cardTabGroup.getCheckedRadioButtonId() == getViewId("ll_credit_card_rbtn")) {
			card_no = creditCardNoEt.getText().toString().replaceAll(" ", "");
			id_card = creditIdCardEt.getText().toString().trim();
			bind_phone = creditBindPhoneEt.getText().toString().replaceAll(" ", "");
			// Concatenating with "" turns a null tag into the text "null", so a bank never picked
			// from the list yields that code.
			bank_code = "" + creditBankButton.getTag();
			bank_name = creditBankButton.getText().toString();
		} else if (cardTabGroup.getCheckedRadioButtonId() == getViewId("ll_debit_card_rbtn")) {
			card_no = debitCardNoEt.getText().toString().replaceAll(" ", "");
			id_card = debitIdCardEt.getText().toString().trim();
			bind_phone = debitBindPhoneEt.getText().toString().replaceAll(" ", "");
			bank_code = "" + debitBankButton.getTag();
			bank_name = debitBankButton.getText().toString();
		}

		/** 组装当前输入的银行卡信息 **/
		BankCard mBankCard = new BankCard();
		mBankCard.setBank_code(bank_code);
		mBankCard.setBank_name(bank_name);
		mBankCard.setCard_no(card_no);
		mBankCard.setCard_type(cardTabGroup.getCheckedRadioButtonId() == getViewId("ll_debit_card_rbtn") ? "0" : "1");
		mBankCard.setBind_phone(bind_phone);
		// CVV2 and expiry are always taken from the credit fields, even for a debit card.
		mBankCard.setCredit_cv2_code(creditCvv2Et.getText().toString());
		mBankCard.setCredit_valid(CommonUtils.getExpiry(creditEndDateText.getText().toString()));
		mBankCard.setId_card(id_card);
		if (cardTabGroup.getCheckedRadioButtonId() == getViewId("ll_credit_card_rbtn")) {
			// The backup flag comes from the check box of the active tab. With no tab checked it
			// is left unset.
			mBankCard.setIs_backup(creditBackupCheck.isChecked());
		} else if (cardTabGroup.getCheckedRadioButtonId() == getViewId("ll_debit_card_rbtn")) {
			mBankCard.setIs_backup(debitBackupCheck.isChecked());
		}
		return mBankCard;
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// A reset happens when "pay_failure_btn" is "othercard_pay_btn" or "return_btn", or when
		// "othercard_pay_btn" is "othercard_pay_btn". Any other intent leaves the form as it is.
		if (intent != null && ("othercard_pay_btn".equals(intent.getStringExtra("pay_failure_btn"))
				|| "return_btn".equals(intent.getStringExtra("pay_failure_btn")) || "othercard_pay_btn".equals(intent.getStringExtra("othercard_pay_btn")))) {
			// Both banks go back to the placeholder label and every input is cleared. Because of
			// the label, validateInput will again demand a bank choice.
			debitRadio.setClickable(true);
			debitBankButton.setText("请选择支付银行");
			creditBankButton.setText("请选择支付银行");
			debitCardNoEt.setText("");
			debitIdCardEt.setText("");
			debitBindPhoneEt.setText("");
			creditCardNoEt.setText("");
			creditIdCardEt.setText("");
			creditBindPhoneEt.setText("");
			creditValidateEt.setText("");
			creditCvv2Et.setText("");

			// Focus is then parked on the debit bank button for either tab, so no input field
			// keeps focus after the reset.
			if (cardTabGroup.getCheckedRadioButtonId() == getViewId("ll_credit_card_rbtn")) {
				creditCardNoEt.clearFocus();
				creditIdCardEt.clearFocus();
				creditBindPhoneEt.clearFocus();
				creditCvv2Et.clearFocus();
				// 不让下拉弹出键盘
				debitBankButton.setFocusable(false);
				debitBankButton.setFocusableInTouchMode(true);
				debitBankButton.requestFocus();

			} else if (cardTabGroup.getCheckedRadioButtonId() == getViewId("ll_debit_card_rbtn")) {
				// 不让下拉弹出键盘
				debitBankButton.setFocusable(false);
				debitBankButton.setFocusableInTouchMode(true);
				debitBankButton.requestFocus();

				debitBindPhoneEt.clearFocus();
				debitCardNoEt.clearFocus();
				debitIdCardEt.clearFocus();
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Each return to the screen hides the soft keyboard again, along with the custom keyboard
		// handled by hideKeyboard.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
		hideKeyboard();
	}

}
