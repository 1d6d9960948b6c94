/*
 * Checks the user by the last four digits of the ID card bound to a bank card, before a
 * gesture-pattern step. onCreate reads the BankCard and a previous-page marker from the intent,
 * builds an HTML tip from the bank name, card type and card number, and attaches the next, close,
 * skip and input listeners. onSuccess and onFailure branch on the transcode field of each reply. A
 * passed ID check leads to the pattern lock screen, or, sometimes after sending an SMS code, to
 * the SMS verification screen. The card travels to either screen with the entered ID number.
 */
package com.zenbevio.secure.customize.tc58.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zenbevio.secure.customize.tc58.common.BaseActivity;
import com.zenbevio.secure.customize.tc58.constant.TransCode;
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

import org.json.JSONObject;

/**
 * 验证身份证
 */
public class LLAuthCardID extends BaseActivity {
    private float density;
    /**
     * Holds the digits typed on the custom keyboard, and its text is copied into the card's
     * id_card before either onward screen starts.
     */
    LLKeyboardInputEditText idCardInput;
    Button nextButton;
    private BankCard bankCard;
    private String bankName = "";
    private String cardType = "";
    private String cardNo = "";
    private Button dontSettingButton;
    private TextView returnButton;
    private TextView titleText;
    private TextView tipText;
    private LLKeyboardView keyboardView;
    /**
     * Filled from the "turn_prepage" extra, so it may be null; calling equals on the literal keeps
     * that case from throwing.
     */
    private String prePage = "";

    /**
     * 发送身份证后四位校验请求
     */
    static void sendVerifyIdCard(LLAuthCardID activity, String shortIdCard) {
        JSONObject request = new JSONObject();
        JsonUtils.putString(request, "oid_userno", JsonUtils.optString(getUserInfo(), "oid_userno"));
        JsonUtils.putString(request, "short_idcard", shortIdCard);
        JsonUtils.putString(request, "transcode", TransCode.TRANS_VERIFY_IDCARD.code);
        activity.sendRequest(request, "");
    }

    @Override
    public final JSONObject parseResponse(String s) {
        super.parseResponse(s);
        if(CommonUtils.isEmpty(s)) {
            return null;
        } else {
            return JsonUtils.parseJson(s);
        }
    }

    @Override
    public final void onSuccess(JSONObject jsonobject) {
        // Reply to the SMS code send: the code is out, so open the SMS verification screen with
        // the card and finish this one.
        if(TransCode.TRANS_VERIFYCODE_SEND.code.equals(JsonUtils.optString(jsonobject, "transcode"))) {
            Intent intent = new Intent(this, LLPaySetPatternAuthSMS.class);
            bankCard.setId_card(idCardInput.getText().toString());
            intent.putExtra("PAY_CARD_REQ", bankCard);
            startActivity(intent);
            finish();
        } else if(TransCode.TRANS_VERIFY_IDCARD.code.equals(JsonUtils.optString(jsonobject, "transcode"))) {
            // Next is enabled again after a passed check here, and after any failure in onFailure.
            nextButton.setEnabled(true);
            if("SET_PATTERN".equals(prePage)) {
                Intent intent1 = new Intent(this, LLPayPatternLock.class);
                bankCard.setId_card(idCardInput.getText().toString());
                intent1.putExtra("PAY_CARD_REQ", bankCard);
                intent1.putExtra("turn_prepage", "SET_PATTERN");
                startActivity(intent1);
                finish();
            } else {
                // A new code is requested only if no send time is stored (0) or more than 60000 ms
                // have passed since it. Example: stored 100000 and now 130000 gives 30000, so no
                // send and the SMS screen opens directly; at 170000 the gap is 70000, so a new
                // code is requested.
                long l = getSharedPreferences("local_cache", Context.MODE_PRIVATE).getLong("send_sms_by_minitus", 0L);
                if(l == 0L || SystemClock.elapsedRealtime() - l > 60000L) {
                    String s = bankCard.getBind_phone();
                    // Spaces are stripped first, so the card number's display formatting does not
                    // affect the short card number.
                    String s1 = CommonUtils.getLastFour(bankCard.getCard_no().replaceAll(" ",""));
                    JSONObject jsonobject1 = new JSONObject();
                    JsonUtils.putString(jsonobject1, "oid_userno", JsonUtils.optString(getUserInfo(), "oid_userno"));
                    JsonUtils.putString(jsonobject1, "tno_smscd", s);
                    JsonUtils.putString(jsonobject1, "short_bankcard", s1);
                    JsonUtils.putString(jsonobject1, "id_msg", "find_signs");
                    JsonUtils.putString(jsonobject1, "transcode", TransCode.TRANS_VERIFYCODE_SEND.code);
                    sendRequest(jsonobject1, getResources().getString(getStringId("ll_load_txt")));
                } else {
                    Intent intent2 = new Intent(this, LLPaySetPatternAuthSMS.class);
                    bankCard.setId_card(idCardInput.getText().toString());
                    intent2.putExtra("PAY_CARD_REQ", bankCard);
                    startActivity(intent2);
                    finish();
                }
            }
        }
    }

    @Override
    public final void onFailure(JSONObject jsonobject) {
        super.onFailure(jsonobject);
        if(nextButton != null)
            nextButton.setEnabled(true);
        // ret_code "999998" ends the whole flow: it delivers a PAY_TIMEOUT result, closes every
        // activity in ActivityStack, and returns before any toast.
        if("999998".equals(JsonUtils.optString(jsonobject, "ret_code"))) {
            deliverResult(new PayResult(ErrorCode.PAY_TIMEOUT));
            ActivityStack.closeAll();
            return;
        }
        // Any other failure of either request shows the server's ret_msg in a toast.
        if(TransCode.TRANS_VERIFY_IDCARD.code.equals(JsonUtils.optString(jsonobject, "transcode")))
            LLToast.makeText(this, JsonUtils.optString(jsonobject, "ret_msg"), 1, 17).show();
        if(TransCode.TRANS_VERIFYCODE_SEND.code.equals(JsonUtils.optString(jsonobject, "transcode")))
            LLToast.makeText(this, JsonUtils.optString(jsonobject, "ret_msg"), 1, 17).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId("ll_pay_auth_card_id"));
        density = getResources().getDisplayMetrics().scaledDensity;
        Intent intent = getIntent();
        bankCard = (BankCard) intent.getSerializableExtra("PAY_CARD_REQ");
        this.prePage = intent.getStringExtra("turn_prepage");
        if(bankCard != null) {
            bankName = bankCard.getBank_name();
            cardType = bankCard.getCard_type();
            // Card type codes "1" and "0" become fixed labels for the tip, and any other code is
            // shown as it came.
            if("1".equals(cardType))
                cardType = "\u4FE1\u7528\u5361";
            else
            if("0".equals(cardType))
                cardType = "\u501F\u8BB0\u5361";
            cardNo = bankCard.getCard_no();
        }
        titleText = (TextView)findViewById(getViewId("ll_title_text"));
        nextButton = (Button)findViewById(getViewId("ll_next_btn"));
        returnButton = (TextView)findViewById(getViewId("ll_return_btn"));
        tipText = (TextView)findViewById(getViewId("ll_authcardid_tip"));
        idCardInput = (LLKeyboardInputEditText)findViewById(getViewId("ll_et_id_card"));
        dontSettingButton = (Button)findViewById(getViewId("ll_dont_setting_btn"));
        keyboardView = (LLKeyboardView)findViewById(getViewId("ll_keyboardview"));
        titleText.setText(getStringId("ll_settting_gesture_title"));
        // The tip is HTML so that Html.fromHtml can colour the card number and the digit count
        // through the font tags.
        String s = "\u8BF7\u8F93\u5165" + bankName + cardType + "\u5C3E\u53F7\u4E3A<font color='#ff5b0a'>" + cardNo + "</font>\u6240\u7ED1\u5B9A\u7684\u8EAB\u4EFD\u8BC1\u53F7\u540E<font color='#3D95E3'>4</font>\u4F4D";
        tipText.setText(Html.fromHtml(s));
        returnButton.setTextSize(DensityScaler.scaleForDensity(21F, density));
        tipText.setTextSize(DensityScaler.scaleForDensity(21F, density));
        returnButton.setOnClickListener(new AuthCardIdCloseListener(this));
        dontSettingButton.setOnClickListener(new AuthCardIdFinishListener(this));
        nextButton.setOnClickListener(new AuthCardIdNextListener(this));
        idCardInput.addTextChangedListener(new AuthCardIdInputWatcher(this));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean flag = false;
        // While the custom keyboard is visible, back only hides it and consumes the event.
        if(keyCode == KeyEvent.KEYCODE_BACK && keyboardView.getVisibility() == View.VISIBLE) {
            idCardInput.hideCustomSoftInput();
            flag = true;
        } else {
            flag = super.onKeyDown(keyCode, event);
        }
        return flag;
    }
}
