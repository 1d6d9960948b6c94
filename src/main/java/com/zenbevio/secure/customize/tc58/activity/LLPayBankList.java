/*
 * Shows the user's bound bank cards beside the order's goods, amount and payment, and lets the
 * user pick a card, unbind one, or add another. onCreate reads the session card list and trader
 * info, builds the adapter, sizes the list and wires the listener classes. unbindCard and
 * sendVerifyCode send JSON requests. onSuccess and onFailure tell the replies apart by their
 * transcode field. selectedIndex and selectedCard are shared state: they must name the card in
 * question before its reply arrives. A popup menu is rebuilt on every resume, and any touch on it
 * dismisses it.
 */
package com.zenbevio.secure.customize.tc58.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zenbevio.secure.customize.remote.PayCallback;
import com.zenbevio.secure.customize.tc58.adapter.BankCardAdapter;
import com.zenbevio.secure.customize.tc58.common.BaseActivity;
import com.zenbevio.secure.customize.tc58.constant.TransCode;
import com.zenbevio.secure.customize.tc58.domain.BankCard;
import com.zenbevio.secure.customize.tc58.domain.ErrorCode;
import com.zenbevio.secure.customize.tc58.domain.PayResult;
import com.zenbevio.secure.customize.tc58.image.ActivityStack;
import com.zenbevio.secure.customize.tc58.image.CommonUtils;
import com.zenbevio.secure.customize.tc58.image.DensityScaler;
import com.zenbevio.secure.customize.tc58.image.JsonUtils;
import com.zenbevio.secure.customize.tc58.widget.LLToast;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Implements OnTouchListener so that touches on the popup menu's views reach onTouch, which closes
 * the popup.
 */
public class LLPayBankList extends BaseActivity implements View.OnTouchListener {

	/**
	 * Rebuilt by createPopupWindow on each onResume. It is null after dismissPopup until the next
	 * resume.
	 */
	PopupWindow popupWindow;

	/**
	 * 关闭popup窗口
	 */
	final void dismissPopup() {
		// The guard makes repeat calls, or calls made before any popup exists, do nothing. Nulling
		// the field makes later touches skip this block.
		if (popupWindow != null && popupWindow.isShowing()) {
			popupWindow.setFocusable(false);
			popupWindow.dismiss();
			popupWindow = null;
		}
	}

	/**
	 * Obtained in onCreate for the calling process. It is used only to report that loading has
	 * finished when the page is opened from the plugin.
	 */
	private PayCallback payCallback;
	LayoutInflater inflater;

	private TextView returnButton;
	private TextView titleText;
	private TextView mobileText;
	private TextView chargeMoneyText;
	private TextView payMoneyText;
	private TextView introText;
	private TextView topTitleText;
	private TextView addOtherCardButton;

	private ListView bankListView;
	private RelativeLayout bankListLayout;
	/**
	 * Base for every text size on this page, passed to DensityScaler with a design size such as 22
	 * or 27.
	 */
	private float scaledDensity4;

	/**
	 * Comes from the session's bound-card list and may be null. It is replaced by the shortened
	 * list after a successful unbind.
	 */
	private List<BankCard> bankCards;
	BankCardAdapter adapter;
	ImageView titleRightButton;
	private String prePage;

	/**
	 * Index removed from the session card list when an unbind succeeds, so it must match the card
	 * whose agreement number went to unbindCard.
	 */
	int selectedIndex;
	/**
	 * Read when the verify-code reply succeeds, for its bound phone and as the PAY_CARD_REQ extra,
	 * so it must be set before sendVerifyCode is called.
	 */
	BankCard selectedCard;

	/**
	 * 发起解绑银行卡请求
	 */
	static void unbindCard(LLPayBankList list, String agreementNo) {
		JSONObject object = new JSONObject();
		JsonUtils.putString(object, "agreementno", agreementNo);
		JsonUtils.putString(object, "oid_userno",
				JsonUtils.optString(getUserInfo(), "oid_userno"));
		JsonUtils.putString(object, "transcode",
				TransCode.TRANS_BANKCARD_REMOVE.code);
		list.sendRequest(object, list.getResources().getString(
				list.getStringId("ll_unbind_processing")));
	}

	/**
	 * 发起发送短信验证码请求
	 */
	static void sendVerifyCode(LLPayBankList list, String smsCode,
			String shortBankCard) {
		JSONObject object = new JSONObject();
		JsonUtils.putString(object, "oid_userno",
				JsonUtils.optString(getUserInfo(), "oid_userno"));
		JsonUtils.putString(object, "tno_smscd", smsCode);
		JsonUtils.putString(object, "short_bankcard", shortBankCard);
		JsonUtils.putString(object, "transcode",
				TransCode.TRANS_VERIFYCODE_SEND.code);
		list.sendRequest(object, list.getResources().getString(
				list.getStringId("ll_sendsms_processing")));
	}

	/**
	 * Returns the list height as a fixed value chosen by exact screen height and card count. For
	 * example, a 1280 screen with 2 cards gives 233, and an 854 screen with 5 cards gives 310. A
	 * screen of 720 or 1080 matches no case and gets 340 at any count. A null list gives 100. A
	 * non-null empty list falls into each band's last branch, so an 800 screen gives 266.
	 */
	private int computeListHeight() {
		int height = 88;

		Display display = getWindow().getWindowManager().getDefaultDisplay();
		if (bankCards == null) {
			height = 100;
		} else {
			int size = bankCards.size();
			// Screens up to 480 high take 58 for one card and 117 for any other count.
			if (display.getHeight() <= 480) {
				if (size == 1) {
					height = 58;
				} else {
					height = 117;
				}
			} else if (display.getHeight() == 800) {
				if (size == 1) {
					height = 88;
				} else if (size == 2) {
					height = 177;
				} else {
					height = 266;
				}
			} else if (display.getHeight() == 854) {
				if (size == 1) {
					height = 88;
				} else if (size == 2) {
					height = 177;
				} else if (size == 3) {
					height = 266;
				} else {
					height = 310;
				}
			} else if (display.getHeight() == 960) {
				if (size == 1) {
					height = 88;
				} else if (size == 2) {
					height = 177;
				} else if (size == 3) {
					height = 266;
				} else {
					height = 467;
				}
			} else if (display.getHeight() == 1184) {
				if (size == 1) {
					height = 116;
				} else if (size == 2) {
					height = 233;
				} else if (size == 3) {
					height = 350;
				} else {
					height = 467;
				}
			} else if (display.getHeight() == 1280) {
				if (size == 1) {
					height = 116;
				} else if (size == 2) {
					height = 233;
				} else if (size == 3) {
					height = 350;
				} else if (size == 4) {
					height = 467;
				} else {
					height = 570;
				}
			} else {

				height = 340;
			}
		}
		return height;
	}

	/**
	 * Returns the scale handed to BankCardAdapter. Density is raised to at least 200 and used only
	 * in the formula bands. For example, width 600 at density 320 gives 320*0.85/160 = 1.7, and
	 * width 540 at density 160 counts as 200, giving 1.0625. Widths up to 320, up to 480, and from
	 * 641 to 720 use the fixed 1.2, 1.3 and 1.7.
	 */
	private float getDensityScale() {
		float scale = 1f;
		float density = getDensity() < 200 ? 200 : getDensity();
		Display display = getWindow().getWindowManager().getDefaultDisplay();
		if (display.getWidth() <= 320) {
			scale = 1.2f;
		} else if (display.getWidth() <= 480) {
			scale = 1.3f;
		} else if (display.getWidth() <= 540) {
			scale = (float) (density * 0.85 / 160);
		} else if (display.getWidth() <= 640) {
			scale = (float) (density * 0.85 / 160);
		} else if (display.getWidth() <= 720) {
			scale = 1.7f;
		} else if (display.getWidth() <= 800) {
			scale = (float) (density * 0.85 / 160);
		} else {
			scale = (float) (density * 0.85 / 160);
		}
		return scale;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(getLayoutId("ll_pay_banklist"));
		Intent i = getIntent();
		prePage = i.getStringExtra("turn_prepage");
		// Any exception while fetching the callback or calling payEnd is swallowed, so the page
		// still builds.
		try {
			payCallback = getLoadingDialog(callingPid);
			// Only a page opened with turn_prepage "Plugin", whose callback is present and not
			// hiding the loading screen, reports that loading has finished, through payEnd(false,
			// ...).
			if ("Plugin".equals(prePage)) {
				if (payCallback != null) {
					if (!payCallback.isHideLoadingScreen()) {
						payCallback.payEnd(false, ErrorCode.RESULT_PAY_LOADING_FINISH.getRetCode());
					}
				}
			}
		} catch (Exception e) {
		}

		inflater = getLayoutInflater();
		scaledDensity4 = getResources().getDisplayMetrics().scaledDensity;
		bankListLayout = (RelativeLayout) this
				.findViewById(getViewId("ll_bank_list_layout"));

		returnButton = (TextView) this.findViewById(getViewId("ll_return_btn"));
		titleText = (TextView) this.findViewById(getViewId("ll_title_text"));
		mobileText = (TextView) this.findViewById(getViewId("ll_mobile_tx"));
		chargeMoneyText = (TextView) this
				.findViewById(getViewId("ll_charge_money_tx"));
		payMoneyText = (TextView) this
				.findViewById(getViewId("ll_pay_money_tx"));
		introText = (TextView) this.findViewById(getViewId("ll_intro_tx"));
		topTitleText = (TextView) this
				.findViewById(getViewId("ll_banklist_tope_title"));
		addOtherCardButton = (TextView) this
				.findViewById(getViewId("ll_add_othercard_btn"));
		bankListView = (ListView) this.findViewById(getViewId("ll_bank_list"));
		titleRightButton = (ImageView) this
				.findViewById(getViewId("ll_title_right_btn"));
		titleRightButton.setVisibility(View.VISIBLE);

		// 设置页面数据
		mobileText.setText(CommonUtils.formatCardNumber(JsonUtils.optString(
				getTraderInfo(), "name_goods")));
		// The order info and money fields are shown raw with the currency suffix appended. A
		// missing key shows whatever optString returns, followed by the suffix.
		chargeMoneyText.setText(JsonUtils.optString(getTraderInfo(),
				"info_order") + "元");
		payMoneyText.setText(JsonUtils.optString(getTraderInfo(),
				"money_order") + "元");
		introText.setText(Html
				.fromHtml("支付服务由<font color='#fb7300'>示例平台</font>提供支持"));

		// 缩放
		returnButton.setTextSize(DensityScaler.scaleForDensity(21,
				scaledDensity4));
		chargeMoneyText.setTextSize(DensityScaler.scaleForDensity(22,
				scaledDensity4));
		payMoneyText.setTextSize(DensityScaler.scaleForDensity(22,
				scaledDensity4));
		introText.setTextSize(DensityScaler.scaleForDensity(22, scaledDensity4));
		addOtherCardButton.setTextSize(DensityScaler.scaleForDensity(22,
				scaledDensity4));
		topTitleText.setTextSize(DensityScaler.scaleForDensity(22,
				scaledDensity4));

		// No adapter is set when the list is null or empty, but the list is still given a height
		// below.
		bankCards = this.getBindCardList();
		if (bankCards != null && bankCards.size() > 0) {
			adapter = new BankCardAdapter(this, bankCards, getDensityScale());
			bankListView.setAdapter(adapter);
		}
		ViewGroup.LayoutParams params = bankListView.getLayoutParams();
		params.height = computeListHeight();
		bankListView.setLayoutParams(params);

		// The gesture-password prompt appears only when need_signcode is the exact string "true"
		// and the private local_cache preference gesture_pwd is false or absent.
		if ("true".equals(JsonUtils.optString(getTraderInfo(),
				"need_signcode"))) {
			SharedPreferences preferences = getSharedPreferences(
					"local_cache", Context.MODE_PRIVATE);
			boolean flag = preferences.getBoolean(
					"gesture_pwd", false);
			if (!flag) {
				// The adapter exists only when at least one bound card was loaded above. When it
				// does, the first card is preselected before the gesture-password prompt appears.
				if (adapter != null) {
					adapter.setSelectedIndex(0);
				}
				View layout = inflater
						.inflate(
								getLayoutId("ll_confirm_dialog"),
								(ViewGroup) findViewById(getViewId("ll_confirm_parentPanel")));
				TextView titText = (TextView) layout
						.findViewById(getViewId("ll_confirm_dialog_title"));
				LinearLayout isRemembered = (LinearLayout) layout
						.findViewById(getViewId("ll_confirm_cb"));
				isRemembered.setVisibility(View.VISIBLE);
				final CheckBox remember_cb = (CheckBox) layout
						.findViewById(getViewId("ll_confirm_remember_cb"));

				Button firstButton = (Button) layout
						.findViewById(getViewId("ll_confirm_button1"));
				Button secondButton = (Button) layout
						.findViewById(getViewId("ll_confirm_button2"));
				TextView messageTextView = (TextView) layout
						.findViewById(getViewId("ll_confirm_message"));

				messageTextView.setText(this.getResources().getString(
						getStringId("ll_settting_gesture_msg")));
				secondButton.setText(getStringId("ll_btn_close"));
				firstButton.setText(getStringId("ll_settting_btn"));
				titText.setTextSize(DensityScaler.scaleForDensity(30,
						scaledDensity4));
				messageTextView.setTextSize(DensityScaler.scaleForDensity(27,
						scaledDensity4));
				secondButton.setTextSize(DensityScaler.scaleForDensity(27,
						scaledDensity4));
				firstButton.setTextSize(DensityScaler.scaleForDensity(27,
						scaledDensity4));
				// Both buttons receive the remember checkbox and this dialog, so either listener
				// can act on the checkbox state and close the dialog.
				final Dialog dialog = new Dialog(this,
						getStyleId("ll_accredit_popupwindow_Dialog"));
				dialog.setContentView(layout);
				secondButton.setOnClickListener(new GesturePwdConfirmListener(
						this, remember_cb, dialog));
				firstButton
						.setOnClickListener(new GesturePwdNextListener(this,
								remember_cb, this, dialog));
				dialog.show();
			}
		}

		// 初始化点击事件
		returnButton.setOnClickListener(new ShowBankDialogListener(this));
		// Each listener class receives this activity, so it can reach this page's methods and
		// state.
		addOtherCardButton.setOnClickListener(new OtherCardPayClickListener(
				this));
		bankListView.setOnItemClickListener(new BankCardItemClickListener(this));
		bankListView
				.setOnItemLongClickListener(new BankCardItemLongClickListener(
						this));
		introText.setOnClickListener(new BankListAboutClickListener(this));
		titleRightButton.setOnClickListener(new BankListPopupListener(this));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// 返回键
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back shows the exit dialog and returns false instead of passing the key on, so the
			// activity is not finished here. Other keys go to the base class.
			Dialog dialog = createExitDialog(this, inflater);
			dialog.show();
			return false;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops the adapter's work when the page is destroyed. The adapter is null when no cards
		// were loaded.
		if (adapter != null) {
			adapter.releaseResources();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The menu is rebuilt on every resume, so the enabled button follows the trader info
		// current at that moment.
		popupWindow = createPopupWindow();// 创建popup窗口
	}

	/**
	 * 创建弹出窗
	 */
	protected final PopupWindow createPopupWindow() {
		// Inflated with no parent, so the PopupWindow sizes itself by wrap_content.
		View menuView = getLayoutInflater().inflate(
				getLayoutId("ll_setpattern_popup_menu"), null, false);
		Button setPatternButton = (Button) menuView
				.findViewById(getViewId("ll_set_pattern_btn"));
		Button findPatternButton = (Button) menuView
				.findViewById(getViewId("ll_find_pattern_btn"));
		PopupWindow window = new PopupWindow(menuView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);// 创建弹出窗口
		// Together with the touch listeners below, touching outside the popup or on it both close
		// it.
		window.setOutsideTouchable(true);// 设置点击窗口外会触发dismiss事件
		window.setAnimationStyle(getStyleId("ll_animationFade"));
		window.update();
		// 点击popup window其他地方关闭该popup window
		window.getContentView().setOnTouchListener(this);
		menuView.setOnTouchListener(this);
		menuView.setBackgroundDrawable(new BitmapDrawable());
		// 按返回键关闭popup window
		menuView.setOnKeyListener(new BackKeyListener(this));
		// Exactly one of the two buttons is enabled. The disabled one gets the greyed color so it
		// reads as unavailable.
		if ("true".equals(JsonUtils.optString(getTraderInfo(),
				"need_signcode"))) {
			setPatternButton.setEnabled(true);
			findPatternButton.setEnabled(false);
			findPatternButton.setTextColor(getColorId("ll_btn_othercard"));
		} else {
			setPatternButton.setEnabled(false);
			findPatternButton.setEnabled(true);
			// 不可点击的按钮修改字体颜色
			setPatternButton.setTextColor(getColorId("ll_btn_othercard"));
		}
		// Both click listeners receive the window itself, so each can act on this instance rather
		// than the field.
		setPatternButton
				.setOnClickListener(new SetPatternClickListener(this, window));
		findPatternButton.setOnClickListener(new FindPatternClickListener(this,
				window));
		return window;
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
	}

	@Override
	public final JSONObject parseResponse(String str) {
		super.parseResponse(str);
		// An empty reply yields null. Anything else goes to JsonUtils.parseJson after the base
		// class has seen the raw string.
		return CommonUtils.isEmpty(str) ? null : JsonUtils.parseJson(str);
	}

	@Override
	public final void onSuccess(JSONObject object) {
		if (TransCode.TRANS_BANKCARD_REMOVE.code.equals(JsonUtils.optString(
				object, "transcode"))) {
			// 解绑成功
			List<BankCard> cards = getBindCardList();
			// No session list means there is no card to show. An empty list is stored and the
			// add-card page is opened.
			if (cards == null) {
				// 没有绑卡，直接去添加银行卡页面
				cards = new ArrayList<BankCard>();
				sessionData.put("bindcard_info", cards);
				Intent intent = new Intent(LLPayBankList.this,
						LLPayBankInfo.class);
				startActivity(intent);
			} else {
				// Removes the unbound card by selectedIndex. For example, 3 cards with index 1
				// leave 2, and on an 800-high screen the list is resized to 177.
				if (cards.size() > 0) {
					cards.remove(selectedIndex);
				}
				// Unbinding the last card sends the user to the card-info page, with an empty list
				// stored in the session.
				if (cards.size() == 0) {
					// 最后一张卡被解除绑定，直接去填写银行卡信息页面
					cards = new ArrayList<BankCard>();
					sessionData.put("bindcard_info", cards);
					Intent intent = new Intent(LLPayBankList.this,
							LLPayBankInfo.class);
					startActivity(intent);
				} else {
					sessionData.put("bindcard_info", cards);
					bankCards = cards;
					// The adapter is rebuilt on the shortened list and the height recomputed,
					// because computeListHeight depends on the card count. The old one's logo
					// loader is stopped first.
					if (adapter != null) {
						adapter.releaseResources();
					}
					adapter = new BankCardAdapter(this, bankCards,
							getDensityScale());
					bankListView.setAdapter(adapter);

					// The height is set after the new adapter so that it reflects the shortened
					// bankCards.
					adapter.notifyDataSetChanged();
					ViewGroup.LayoutParams params = bankListView
							.getLayoutParams();
					params.height = computeListHeight();
					bankListView.setLayoutParams(params);
				}
			}
		} else if (TransCode.TRANS_VERIFYCODE_SEND.code.equals(JsonUtils
				.optString(object, "transcode"))) {
			// 发送验证码成功
			Intent intent = new Intent(LLPayBankList.this, LLPayAuthSMS.class);
			// The SMS page receives the card's bound phone, the pay type "bind_pay", and the card
			// object under PAY_CARD_REQ.
			intent.putExtra("intent_bound_phonenumb",
					selectedCard.getBind_phone());
			intent.putExtra("pay_type", "bind_pay");
			intent.putExtra(
					"PAY_CARD_REQ", selectedCard);
			startActivity(intent);
		}
	}

	@Override
	public final void onFailure(JSONObject object) {
		super.onFailure(object);
		// Return code "999998" is checked before the transcode, so a timeout on any request ends
		// the flow: the timeout result is delivered and every activity in ActivityStack is closed.
		if ("999998".equals(JsonUtils.optString(object,
				"ret_code"))) {
			deliverResult(new PayResult(ErrorCode.PAY_TIMEOUT));
			// 关闭所有activity
			ActivityStack.closeAll();
		} else if (TransCode.TRANS_BANKCARD_REMOVE.code.equals(JsonUtils
				.optString(object, "transcode"))) {

			// A failed unbind leaves the list and the session untouched and only shows a centered
			// long toast.
			LLToast.makeText(LLPayBankList.this,
					this.getResources().getString(getStringId("ll_unbind_failure")), Toast.LENGTH_LONG, Gravity.CENTER)
					.show();

		} else if (TransCode.TRANS_VERIFYCODE_SEND.code.equals(JsonUtils
				.optString(object, "transcode"))) {
			LLToast.makeText(LLPayBankList.this,
					this.getResources().getString(getStringId("ll_sendsms_failure")),
					Toast.LENGTH_LONG, Gravity.CENTER).show();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Returning false leaves the touch unconsumed, so the view still handles it after the
		// popup closes.
		dismissPopup();
		return false;
	}

	/**
	 * 
	 * 功能：解除绑定卡对话框
	 * 
	 * 
	 */
	public final Dialog createUnbindDialog(Context context,
			LayoutInflater inflater, String bindcardid) {

		// Builds the confirm dialog from the same layout as the gesture prompt but does not show
		// it, so the caller must call show. OK hands the card id and the dialog to
		// UnbindCardListener, and Cancel only dismisses.
		View layout = inflater.inflate(getLayoutId("ll_confirm_dialog"),
				(ViewGroup) findViewById(getViewId("ll_confirm_parentPanel")));
		TextView titText = (TextView) layout
				.findViewById(getViewId("ll_confirm_dialog_title"));
		Button firstButton = (Button) layout
				.findViewById(getViewId("ll_confirm_button1"));
		Button secondButton = (Button) layout
				.findViewById(getViewId("ll_confirm_button2"));
		TextView messageTextView = (TextView) layout
				.findViewById(getViewId("ll_confirm_message"));
		// The message is left-aligned with margins of 18 and 20 in raw pixels, which are not
		// scaled by density.
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		layoutParams.gravity = Gravity.LEFT;
		layoutParams.leftMargin = 18;
		layoutParams.bottomMargin = 20;
		layoutParams.topMargin = 20;
		messageTextView.setLayoutParams(layoutParams);
		messageTextView.setText(this.getResources().getString(
				getStringId("ll_unbind_dialog_msg")));
		secondButton.setText(getStringId("ll_btn_cancel"));
		firstButton.setText(getStringId("ll_btn_ok"));
		titText.setTextSize(DensityScaler.scaleForDensity(30, scaledDensity4));
		messageTextView.setTextSize(DensityScaler.scaleForDensity(27,
				scaledDensity4));
		secondButton.setTextSize(DensityScaler.scaleForDensity(27,
				scaledDensity4));
		firstButton.setTextSize(DensityScaler.scaleForDensity(27,
				scaledDensity4));
		final Dialog dialog = new Dialog(context,
				getStyleId("ll_accredit_popupwindow_Dialog"));
		dialog.setContentView(layout);
		secondButton.setOnClickListener(new DialogDismissListener(this, dialog));
		firstButton.setOnClickListener(new UnbindCardListener(this, dialog,
				bindcardid));
		return dialog;
	}

}
