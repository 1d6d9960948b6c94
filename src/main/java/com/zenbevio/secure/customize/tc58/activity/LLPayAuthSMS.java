package com.zenbevio.secure.customize.tc58.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zenbevio.secure.customize.tc58.common.BaseActivity;
import com.zenbevio.secure.customize.tc58.constant.TransCode;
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
 * 支付：短信验证码确认界面，确认后发起银行卡支付
 */
public class LLPayAuthSMS extends BaseActivity implements SmsCallback {

    private TextView returnButton;
    private TextView cancelPayButton;
    private TextView agreementText;
    private CheckBox agreementCheck;
    private LLKeyboardView keyboardView;
    private float scaledDensity;
    private SmsReceiver smsReceiver = null;
    /** bind_pay 或 pattern_pay */
    private String payType;

    LayoutInflater inflater;
    Button payButton;
    BankCard bankCard;
    /** 短信拦截弹框显示中时不再弹出 */
    boolean dialogShowing = false;
    SmsCountDownTimer timer;
    LinearLayout resendSmsLayout;
    TextView secondsText;
    LLKeyboardInputEditText smsCodeEdit;
    TextView smsTip;
    TextView smsTip1;
    TextView smsTip2;
    TextView smsTip3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId("ll_pay_auth_sms"));
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        scaledDensity = getResources().getDisplayMetrics().scaledDensity;
        inflater = getLayoutInflater();

        Intent intent = getIntent();
        bankCard = (BankCard) intent.getSerializableExtra("PAY_CARD_REQ");
        payType = intent.getStringExtra("pay_type");

        keyboardView = (LLKeyboardView) findViewById(getViewId("ll_keyboardview"));
        returnButton = (TextView) findViewById(getViewId("ll_return_btn"));
        cancelPayButton = (TextView) findViewById(getViewId("ll_cancelpay_btn"));
        payButton = (Button) findViewById(getViewId("ll_pay_btn"));
        agreementCheck = (CheckBox) findViewById(getViewId("ll_agreement_cb"));
        agreementText = (TextView) findViewById(getViewId("ll_agreement_tv"));
        resendSmsLayout = (LinearLayout) findViewById(getViewId("ll_resend_sms_btn"));
        secondsText = (TextView) findViewById(getViewId("ll_seconds_tx"));
        smsCodeEdit = (LLKeyboardInputEditText) findViewById(getViewId("ll_sms_code_et"));
        smsTip = (TextView) findViewById(getViewId("ll_sms_tip"));
        smsTip1 = (TextView) findViewById(getViewId("ll_sms_tip_01"));
        smsTip2 = (TextView) findViewById(getViewId("ll_sms_tip_02"));
        smsTip3 = (TextView) findViewById(getViewId("ll_sms_tip_03"));

        returnButton.setTextSize(DensityScaler.scaleForDensity(21, scaledDensity));
        smsCodeEdit.setTextSize(DensityScaler.scaleForDensity(22, scaledDensity));
        payButton.setTextSize(DensityScaler.scaleForDensity(22, scaledDensity));

        smsCodeEdit.setFocusableInTouchMode(true);
        smsCodeEdit.requestFocus();

        returnButton.setOnClickListener(new BackClickListener(this));
        cancelPayButton.setOnClickListener(new ShowDialogClickListener(this));
        payButton.setOnClickListener(new ResendSmsClickListener(this));
        agreementCheck.setOnCheckedChangeListener(new PayButtonCheckListener(this));
        agreementText.setOnClickListener(new AgreementClickListener(this));
        resendSmsLayout.setOnClickListener(new SendSmsClickListener(this));
        smsCodeEdit.addTextChangedListener(new SmsCodeWatcher(this));

        // 进入本页时验证码刚发出，先开始倒计时
        timer = new SmsCountDownTimer(this);
        startCountdown();

        smsReceiver = new SmsReceiver(this);
        smsReceiver.register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        smsReceiver.unregister();
    }

    /**
     * 重新发送短信验证码
     */
    final void requestSmsCode(String tnoSmscd, String shortBankcard) {
        JSONObject request = new JSONObject();
        JsonUtils.putString(request, "oid_userno", JsonUtils.optString(getUserInfo(), "oid_userno"));
        JsonUtils.putString(request, "tno_smscd", tnoSmscd);
        JsonUtils.putString(request, "short_bankcard", shortBankcard);
        JsonUtils.putString(request, "transcode", TransCode.TRANS_VERIFYCODE_SEND.code);
        sendRequest(request, getResources().getString(getStringId("ll_sendsms_processing")));
    }

    /**
     * 重新发送按钮置灰，开始倒计时
     */
    final void startCountdown() {
        smsTip.setVisibility(View.VISIBLE);
        smsTip1.setVisibility(View.VISIBLE);
        smsTip2.setVisibility(View.VISIBLE);
        secondsText.setVisibility(View.VISIBLE);
        smsTip3.setText(getResources().getString(getStringId("ll_resend_sms_code")));
        smsTip3.setTextColor(Color.parseColor("#3f4646"));
        resendSmsLayout.setEnabled(false);
        resendSmsLayout.setBackgroundColor(Color.parseColor("#e1e3e7"));
        timer.start();
    }

    /**
     * 短信拦截弹框关闭后允许再次弹出
     */
    final void cancelCountdown() {
        dialogShowing = false;
    }

    /**
     * 校验验证码后发起银行卡支付：已绑定的卡带签约协议号，新卡带卡信息，手势支付带手势密码
     */
    final void confirmPay() {
        String cd_smscd = smsCodeEdit.getText().toString();
        if (CommonUtils.isEmpty(cd_smscd) || cd_smscd.length() < 6) {
            LLToast.makeText(this, getResources().getString(getStringId("ll_valid_sms_code")), Toast.LENGTH_LONG,
                    Gravity.CENTER).show();
            smsCodeEdit.setError(true);
            smsCodeEdit.requestFocus();
            return;
        }
        if (!CommonUtils.isNetworkConnected(this)) {
            showNetErrorDialog(this);
            return;
        }
        payButton.setEnabled(false);
        bankCard.setSms_code(cd_smscd);
        JSONObject request = JsonUtils.toJsonObject(bankCard);
        JsonUtils.putString(request, "is_backup", String.valueOf(bankCard.isIs_backup()));
        JsonUtils.putString(request, "oid_userno", JsonUtils.optString(getUserInfo(), "oid_userno"));
        JsonUtils.putString(request, "tno_smscd", bankCard.getBind_phone());
        JsonUtils.putString(request, "cd_smscd", cd_smscd);
        JsonUtils.putString(request, "pay_type", payType);
        JsonUtils.putString(request, "transcode", TransCode.TRANS_BANKCARD_PAY.code);
        sendRequest(request, getResources().getString(getStringId("ll_pay_processing")));
    }

    @Override
    public final JSONObject parseResponse(String responseData) {
        super.parseResponse(responseData);
        return CommonUtils.isEmpty(responseData) ? null : JsonUtils.parseJson(responseData);
    }

    @Override
    public final void onSuccess(JSONObject jsonObject) {
        // 重新发送成功时倒计时已在进行，无需处理
        if (TransCode.TRANS_BANKCARD_PAY.code.equals(JsonUtils.optString(jsonObject, "transcode"))) {
            Intent intent = new Intent(this, LLPaySuccess.class);
            intent.putExtra("payresult", jsonObject.toString());
            startActivity(intent);
            finish();
        }
    }

    @Override
    public final void onFailure(JSONObject jsonObject) {
        super.onFailure(jsonObject);
        if (payButton != null) {
            payButton.setEnabled(true);
        }
        if ("999998".equals(JsonUtils.optString(jsonObject, "ret_code"))) {
            deliverResult(new PayResult(ErrorCode.PAY_TIMEOUT));
            ActivityStack.closeAll();
        } else if (TransCode.TRANS_VERIFYCODE_SEND.code.equals(JsonUtils.optString(jsonObject, "transcode"))) {
            LLToast.makeText(this, JsonUtils.optString(jsonObject, "ret_msg"), Toast.LENGTH_LONG, Gravity.CENTER).show();
        } else if (TransCode.TRANS_BANKCARD_PAY.code.equals(JsonUtils.optString(jsonObject, "transcode"))) {
            Intent intent = new Intent(this, LLPayFailure.class);
            intent.putExtra("ret_msg", jsonObject.toString());
            startActivity(intent);
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 自定义键盘显示时返回键只收起键盘
        if (keyCode == KeyEvent.KEYCODE_BACK && keyboardView.getVisibility() == View.VISIBLE) {
            smsCodeEdit.hideCustomSoftInput();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final SmsResult parse(String message) {
        Matcher matcher = Pattern.compile("(\u8fde\u8fde\u94b1\u5305\u6821\u9a8c\u7801)([0-9]{6})").matcher(message);
        String verifyCode = "";
        while (matcher.find()) {
            verifyCode = matcher.group(2);
        }
        SmsResult result = new SmsResult();
        if (!TextUtils.isEmpty(verifyCode)) {
            result.message = verifyCode;
            result.content = Html.fromHtml(CommonUtils.replaceAllOccurrences(message, verifyCode,
                    "<font color='#64c900'>" + verifyCode + "</font>"));
            result.matched = true;
        }
        return result;
    }

    @Override
    public final void onMatched(SmsResult smsResult) {
        if (!dialogShowing) {
            dialogShowing = true;
            View contentView = inflater.inflate(getLayoutId("ll_sms_intercept_dialog"), null);
            Button onlyBtn = (Button) contentView.findViewById(getViewId("ll_button1"));
            TextView messageText = (TextView) contentView.findViewById(getViewId("ll_message"));
            messageText.setText(smsResult.content);
            onlyBtn.setText(getStringId("ll_btn_sure"));
            Dialog dialog = new Dialog(this, getStyleId("ll_accredit_popupwindow_Dialog"));
            dialog.setContentView(contentView);
            dialog.setCancelable(true);
            dialog.setOnCancelListener(new CancelDialogListener(this, smsResult));
            onlyBtn.setOnClickListener(new CardSelectConfirmListener(this, dialog, smsResult));
            dialog.show();
        }
    }
}
