/*
 * SMS verification step before a gesture password is set: the user enters a six-digit code and the
 * server confirms it. onCreate reads the BankCard passed as PAY_CARD_REQ, wires the buttons and
 * the text watcher, starts the resend countdown and registers an SmsReceiver with this activity as
 * its SmsCallback. parse pulls a code out of a message text, and onMatched shows it in a single
 * intercept dialog. submitSmsCode sends a TRANS_VERIFYCODE_CONFIRM request. Replies reach
 * onSuccess and onFailure, which branch on the echoed transcode. On success the card, now carrying
 * the code, goes to LLPayPatternLock and this screen finishes.
 */
package com.zenbevio.secure.customize.tc58.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zenbevio.secure.customize.tc58.constant.TransCode;
import com.zenbevio.secure.customize.tc58.common.BaseActivity;
import com.zenbevio.secure.customize.tc58.d.SmsCallback;
import com.zenbevio.secure.customize.tc58.d.SmsReceiver;
import com.zenbevio.secure.customize.tc58.d.SmsResult;
import com.zenbevio.secure.customize.tc58.domain.BankCard;
import com.zenbevio.secure.customize.tc58.domain.ErrorCode;
import com.zenbevio.secure.customize.tc58.domain.PayResult;
import com.zenbevio.secure.customize.tc58.image.ActivityStack;
import com.zenbevio.secure.customize.tc58.image.CommonUtils;
import com.zenbevio.secure.customize.tc58.image.DensityScaler;
import com.zenbevio.secure.customize.tc58.image.JsonUtils;
import com.zenbevio.secure.customize.tc58.widget.LLKeyboardInputEditText;
import com.zenbevio.secure.customize.tc58.widget.LLKeyboardView;
import com.zenbevio.secure.customize.tc58.widget.LLToast;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

/**
 * 设置手势：短信验证输入界面
 */
public class LLPaySetPatternAuthSMS extends BaseActivity implements SmsCallback {

    private TextView returnButton; // 返回按钮
    private Button payButton; // 支付按钮
    private TextView titleText;
    /**
     * The display's scaledDensity, read once in onCreate and passed to DensityScaler for every
     * text size on this screen and in the intercept dialog.
     */
    private float scaledDensity8;
    private LLKeyboardView keyboardView;

    /**
     * Card received as the PAY_CARD_REQ extra. submitSmsCode stores the typed code in it and sends
     * its bind phone as tno_smscd, and onSuccess forwards it to LLPayPatternLock.
     */
    BankCard bankCard;
    /**
     * Guards onMatched so that only one intercept dialog is open at a time. It is set when a
     * dialog is shown and cleared through resetDialogShowing.
     */
    boolean dialogShowing = false;
    /**
     * Created and registered at the end of onCreate and unregistered in onDestroy.
     */
    private SmsReceiver smsManager = null;
    LinearLayout resendLayout;

    /**
     * Countdown that showResendCountdown starts. It must be constructed before that method runs,
     * as onCreate does.
     */
    ResendTimer resendTimer;
    TextView secondsText;

    LLKeyboardInputEditText smsCodeEdit;// 短信验证码
    TextView smsTip;
    TextView smsTip01;
    TextView smsTip02;
    TextView resendText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout and every view below are looked up by resource name, so renaming a resource
        // in XML breaks these lookups at runtime rather than at compile time.
        setContentView(getLayoutId("ll_findpattern_auth_sms")); // 设置布局
        // Keeps the system soft keyboard hidden on entry; code entry uses the custom
        // LLKeyboardView and LLKeyboardInputEditText pair.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        DisplayMetrics localDisplayMetrics = getResources().getDisplayMetrics();
        scaledDensity8 = localDisplayMetrics.scaledDensity;

        // Cast from the serializable extra. This same object is later handed on to
        // LLPayPatternLock after the code is confirmed.
        bankCard = (BankCard) getIntent().getSerializableExtra("PAY_CARD_REQ");

        keyboardView = (LLKeyboardView) findViewById(getViewId("ll_keyboardview"));
        returnButton = (TextView) findViewById(getViewId("ll_return_btn"));
        titleText = (TextView) findViewById(getViewId("ll_title_text"));
        resendLayout = (LinearLayout) findViewById(getViewId("ll_resend_sms_btn"));
        payButton = (Button) findViewById(getViewId("ll_pay_btn"));
        secondsText = (TextView) findViewById(getViewId("ll_seconds_tx"));
        smsCodeEdit = (LLKeyboardInputEditText) findViewById(getViewId("ll_sms_code_et"));
        smsTip01 = (TextView) findViewById(getViewId("ll_sms_tip_01"));
        smsTip02 = (TextView) findViewById(getViewId("ll_sms_tip_02"));
        resendText = (TextView) findViewById(getViewId("ll_sms_tip_03"));
        smsTip = (TextView) findViewById(getViewId("ll_sms_tip"));

        // Each text size is a base value, such as 21 for the return button, 22 for body text and
        // 33 for the title, scaled by the screen's scaledDensity.
        returnButton.setTextSize(DensityScaler.scaleForDensity(21, scaledDensity8));
        smsTip01.setTextSize(DensityScaler.scaleForDensity(22, scaledDensity8));
        smsTip02.setTextSize(DensityScaler.scaleForDensity(22, scaledDensity8));
        resendText.setTextSize(DensityScaler.scaleForDensity(22, scaledDensity8));
        smsCodeEdit.setTextSize(DensityScaler.scaleForDensity(22, scaledDensity8));
        payButton.setTextSize(DensityScaler.scaleForDensity(22, scaledDensity8));
        titleText.setTextSize(DensityScaler.scaleForDensity(33, scaledDensity8));

        // Focusing the code field at start means typing goes straight into it.
        smsCodeEdit.setFocusableInTouchMode(true);
        smsCodeEdit.requestFocus();

        returnButton.setOnClickListener(new ReturnClickListener(this));
        resendLayout.setOnClickListener(new ResendClickListener(this));
        payButton.setOnClickListener(new ConfirmClickListener(this));
        smsCodeEdit.addTextChangedListener(new SmsCodeTextWatcher(this));

        // The timer is built before showResendCountdown starts it, so the resend button is locked
        // as soon as the screen opens.
        resendTimer = new ResendTimer(this);
        showResendCountdown();

        // SMS interception starts here and lasts until onDestroy unregisters it; this activity
        // receives the parse and onMatched callbacks.
        smsManager = new SmsReceiver(this);
        smsManager.register(this);
    }

    /**
     * 请求重新发送短信验证码
     */
    static void sendVerifyCode(LLPaySetPatternAuthSMS activity, String tnoSmscd, String shortBankcard) {
        // Builds the resend request from the user number in the cached user info, the phone and
        // short card number given by the caller, the fixed id_msg "find_signs" and the send
        // transcode. The loading text comes from the ll_load_txt string.
        JSONObject initJSON = new JSONObject();
        JsonUtils.putString(initJSON, "oid_userno", JsonUtils.optString(getUserInfo(), "oid_userno"));
        JsonUtils.putString(initJSON, "tno_smscd", tnoSmscd);
        JsonUtils.putString(initJSON, "short_bankcard", shortBankcard);
        JsonUtils.putString(initJSON, "id_msg", "find_signs");
        JsonUtils.putString(initJSON, "transcode", TransCode.TRANS_VERIFYCODE_SEND.code);
        activity.sendRequest(initJSON, activity.getResources().getString(activity.getStringId("ll_load_txt")));
    }

    /**
     * Puts the resend area into its waiting state. It shows the tip texts and the seconds counter,
     * greys and disables the resend layout, then starts resendTimer.
     */
    final void showResendCountdown() {
        smsTip.setVisibility(View.VISIBLE);
        smsTip01.setVisibility(View.VISIBLE);
        smsTip02.setVisibility(View.VISIBLE);
        secondsText.setVisibility(View.VISIBLE);
        resendText.setText(getResources().getString(getStringId("ll_resend_sms_code")));
        resendText.setTextColor(Color.parseColor("#3f4646"));
        resendLayout.setEnabled(false);
        resendLayout.setBackgroundColor(Color.parseColor("#e1e3e7"));
        resendTimer.start();// 开始倒计时
    }

    // 短信拦截弹框关闭后允许再次弹出
    static void resetDialogShowing(LLPaySetPatternAuthSMS activity) {
        activity.dialogShowing = false;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here pairs with the register call in onCreate, so the receiver is not left
        // attached after the activity is destroyed.
        smsManager.unregister();
    }

    @Override
    public boolean onKeyDown(int paramInt, KeyEvent paramKeyEvent) {
        // The first back press only closes the custom keyboard if it is visible and consumes the
        // key. With the keyboard hidden, back finishes the screen with the slide-close animation
        // and returns false without calling super.
        if (paramInt == KeyEvent.KEYCODE_BACK) {
            if (keyboardView.getVisibility() == View.VISIBLE) {
                smsCodeEdit.hideCustomSoftInput();
                return true;
            }
            finish();
            overridePendingTransition(getResources().getIdentifier("ll_slide_close_enter", "anim", getPackageName()),
                    getResources().getIdentifier("ll_slide_close_exit", "anim", getPackageName()));
            return false;
        }
        // Every key other than back keeps the base behaviour.
        return super.onKeyDown(paramInt, paramKeyEvent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public final JSONObject parseResponse(String responseData) {
        // The base parser runs but its result is discarded. An empty body yields null, and
        // anything else is parsed as JSON.
        super.parseResponse(responseData);
        return CommonUtils.isEmpty(responseData) ? null : JsonUtils.parseJson(responseData);
    }

    protected final void submitSmsCode() {
        String cd_smscd = smsCodeEdit.getText().toString();
        // Only emptiness and length are checked. For example "12345" shows the invalid-code toast,
        // marks the field with the error background and refocuses it without sending anything,
        // while any text of six or more characters goes on.
        if (CommonUtils.isEmpty(cd_smscd) || cd_smscd.length() < 6) {
            LLToast.makeText(
                    this,
                    getResources().getString(getStringId("ll_valid_sms_code")),
                    Toast.LENGTH_LONG, Gravity.CENTER).show();
            smsCodeEdit.setBackgroundDrawable(getResources().getDrawable(
                    getDrawableId("ll_bg_edittext_err")));
            smsCodeEdit.setFocusable(true);
            smsCodeEdit.setFocusableInTouchMode(true);
            smsCodeEdit.requestFocus();
        } else {
            // Without a network connection the net-error dialog is shown and payButton stays
            // enabled, since nothing was sent.
            if (!CommonUtils.isNetworkConnected(this)) {
                showNetErrorDialog(this);
                return;
            }
            payButton.setEnabled(false);// 防止用户重复点击

            // The code is stored on bankCard before the request, so the card that onSuccess hands
            // to LLPayPatternLock carries it.
            bankCard.setSms_code(cd_smscd);
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

            // The card's bound phone goes out as tno_smscd together with the typed code as
            // cd_smscd. onFailure re-enables payButton for a retry.
            String tno_smscd = bankCard.getBind_phone();
            JSONObject initJSON = new JSONObject();
            JsonUtils.putString(initJSON, "oid_userno", JsonUtils.optString(getUserInfo(), "oid_userno"));
            JsonUtils.putString(initJSON, "tno_smscd", tno_smscd);
            JsonUtils.putString(initJSON, "cd_smscd", cd_smscd);

            JsonUtils.putString(initJSON, "transcode", TransCode.TRANS_VERIFYCODE_CONFIRM.code);
            sendRequest(initJSON, getResources().getString(getStringId("ll_authsendsms_processing"))); // 网络连接开始
        }
    }

    @Override
    public final void onMatched(SmsResult smsResult) {
        // While dialogShowing is true, further matches are dropped, so a second SMS arriving
        // during an open dialog shows nothing.
        if (!dialogShowing) {
            dialogShowing = true;
            View contentView = getLayoutInflater().inflate(getLayoutId("ll_sms_intercept_dialog"), null);
            TextView titleText = (TextView) contentView.findViewById(getViewId("ll_exit_dialog_title"));
            Button onlyBtn = (Button) contentView.findViewById(getViewId("ll_button1"));
            TextView messageText = (TextView) contentView.findViewById(getViewId("ll_message"));
            // Shows the highlighted Spanned text built in parse, not the bare code.
            messageText.setText(smsResult.content);
            onlyBtn.setText(getStringId("ll_btn_sure"));
            titleText.setTextSize(DensityScaler.scaleForDensity(30, scaledDensity8));
            messageText.setTextSize(DensityScaler.scaleForDensity(27, scaledDensity8));
            onlyBtn.setTextSize(DensityScaler.scaleForDensity(27, scaledDensity8));
            // The dialog is cancelable, and a cancel goes to DialogCancelListener. The single
            // button's SmsInterceptClickListener receives both the dialog and the matched result.
            final Dialog dialog = new Dialog(this, getStyleId("ll_accredit_popupwindow_Dialog"));
            dialog.setContentView(contentView);
            dialog.setCancelable(true);
            dialog.setOnCancelListener(new DialogCancelListener(this));
            onlyBtn.setOnClickListener(new SmsInterceptClickListener(this, dialog, smsResult));
            dialog.show();
        }
    }

    @Override
    public final void onSuccess(JSONObject jsonObject) {
        // Branches on the transcode echoed in the reply; only a confirm reply triggers any action
        // here.
        if (TransCode.TRANS_VERIFYCODE_SEND.code.equals(JsonUtils.optString(jsonObject, "transcode"))) {
        } else if (TransCode.TRANS_VERIFYCODE_CONFIRM.code.equals(JsonUtils.optString(jsonObject, "transcode"))) {
            // Resets send_sms_by_minitus to 0 in local_cache, committed synchronously, before
            // moving to the pattern screen.
            SharedPreferences sharedPreferences = getSharedPreferences("local_cache", Context.MODE_PRIVATE);
            sharedPreferences.edit().putLong("send_sms_by_minitus", 0).commit();
            Intent intent = new Intent(this, LLPayPatternLock.class);// 跳转到手势密码界面
            intent.putExtra("turn_prepage", "FIND_PATTERN");// 表示下一个页面的此参数为{"turn_prepage"="FIND_PATTERN"}
            intent.putExtra("PAY_CARD_REQ", bankCard);
            startActivity(intent);
            // Finishing removes this step from the back stack, so back from the pattern screen
            // does not return to code entry.
            finish();
        }
    }

    @Override
    public final void onFailure(JSONObject jsonObject) {
        // payButton is re-enabled first, undoing the disable in submitSmsCode, so the user can
        // retry after any failure.
        super.onFailure(jsonObject);
        if (payButton != null) {
            payButton.setEnabled(true);
        }
        // ret_code "999998" is checked before the transcode. It delivers a PAY_TIMEOUT result and
        // closes every activity held by ActivityStack.
        if ("999998".equals(JsonUtils.optString(jsonObject, "ret_code"))) {
            deliverResult(new PayResult(ErrorCode.PAY_TIMEOUT));
            ActivityStack.closeAll();
        } else if (TransCode.TRANS_VERIFYCODE_SEND.code.equals(JsonUtils.optString(jsonObject, "transcode"))) {
            LLToast.makeText(this, JsonUtils.optString(jsonObject, "ret_msg"), Toast.LENGTH_LONG,
                    Gravity.CENTER).show();

        } else if (TransCode.TRANS_VERIFYCODE_CONFIRM.code.equals(JsonUtils.optString(jsonObject, "transcode"))) {
            // A failed confirm also zeroes send_sms_by_minitus and shows ret_msg, and the screen
            // stays open for another attempt.
            SharedPreferences sharedPreferences = getSharedPreferences("local_cache", Context.MODE_PRIVATE);
            sharedPreferences.edit().putLong("send_sms_by_minitus", 0).commit();
            LLToast.makeText(this, JsonUtils.optString(jsonObject, "ret_msg"), Toast.LENGTH_LONG,
                    Gravity.CENTER).show();
        }
    }

    @Override
    public final SmsResult parse(String message) {
        // The pattern is a fixed text, then exactly six digits, then a second fixed text. Group 2
        // holds the digits.
        Pattern pattern = Pattern.compile("(\u8fde\u8fde\u94b1\u5305\u6821\u9a8c\u7801)([0-9]{6})(,\u60a8\u6b63\u5728\u8bbe\u7f6e\u624b\u52bf\u5bc6\u7801)");
        Matcher matcher = pattern.matcher(message);
        String verifyCode = "";
        // Every match is visited and each overwrites verifyCode, so in a message with two matches
        // the last code wins. This pattern always has a groupCount of 3.
        while (matcher.find()) {
            if (matcher.groupCount() >= 3) {
                verifyCode = matcher.group(2);
            }
        }

        SmsResult result = new SmsResult();
        // With no match, verifyCode stays empty and the result has matched false, with message and
        // content left unset.
        if (TextUtils.isEmpty(verifyCode)) {
            result.matched = false;
        } else {
            result.message = verifyCode;
            // Each occurrence of the code in the message is wrapped in a green font tag and
            // rendered with Html.fromHtml. For example 123456 becomes <font
            // color='#64c900'>123456</font> inside the original text.
            Spanned content = Html.fromHtml(CommonUtils.replaceAllOccurrences(message,
                    verifyCode, "<font color='#64c900'>" + verifyCode + "</font>"));
            result.content = content;
            result.matched = true;
        }
        return result;
    }
}
