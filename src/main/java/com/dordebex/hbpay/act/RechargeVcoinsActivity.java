/*
 * Collects a wallet number, a top-up amount and an SMS code, works out the price to pay, and posts
 * a top-up order. Each of the four radio buttons pairs a product ID with the amount shown on the
 * button. That pair, together with the sale entry found for the product in userInfo, decides the
 * discount label and the pay amount. The pay amount shown on screen is the value sent as PayMoney,
 * so the displayed price and the submitted price come from the same step. The SMS listener started
 * in onCreate feeds onMessagesReceived, which fills in the code field when a matching message
 * arrives.
 */
package com.dordebex.hbpay.act;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.dordebex.hbpay.R;
import com.dordebex.hbpay.ShareActivity;
import com.dordebex.hbpay.core.AppConfig;
import com.dordebex.hbpay.core.DialogUtil;
import com.dordebex.hbpay.core.HttpHelper;
import com.dordebex.hbpay.model.MessageObject;
import com.dordebex.hbpay.util.ActivityHolder;
import com.dordebex.hbpay.util.CommonUtils;
import com.dordebex.hbpay.util.PrefsUtil;
import com.dordebex.hbpay.vo.SaleVo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 充值V币界面
 */
public class RechargeVcoinsActivity extends ShareActivity {

    EditText walletIdInput;//电信钱包编号
    private EditText smsCodeInput;//手机验证码
    String selectedAmount;//选中充值金额
    /**
     * onRadioButtonClicked unchecks the other three options itself, so adding a fifth option means
     * touching every case there.
     */
    private RadioButton radioButtonOne, radioButtonTwo, radioButtonThree,
            radioButtonFour;
    /**
     * Must always match the checked option: button 1 → 16040 up to button 4 → 16043. It is the key
     * for the sale lookup and the ProductId sent with the order.
     */
    String productId;//充值套餐ID
    private TextView discountText;
    /**
     * Holds the amount sent as PayMoney. It is first set to the raw amount and then overwritten
     * when a numeric discount applies.
     */
    TextView payMoneyText;
    Button getCodeButton;//发送验证码按钮
    Timer timer;//计时器，用于获取验证码按钮的倒计时
    Handler handler = new VcoinsCountdownHandler(this);
    TimerTask timerTask;
    int countdown = 60;
    TextView phoneText;

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recharge_vcoins_layout);
        ActivityHolder.setActivity(this);
        setCustomTitle(true);
        if (hasCustomTitle()) {
            showBackButton();
            setTitleMode(0);
            showTitleText();
            setTitleText("V币");
            showRightButton();
            setRightButtonImage(R.drawable.rising_logo);
        }
        // Turns on the SMS callback that onMessagesReceived below overrides; it must run before a
        // code can be auto-filled.
        startSmsListener();
        radioButtonOne = (RadioButton) findViewById(R.id.radioButton1);
        radioButtonTwo = (RadioButton) findViewById(R.id.radioButton2);
        radioButtonThree = (RadioButton) findViewById(R.id.radioButton3);
        radioButtonFour = (RadioButton) findViewById(R.id.radioButton4);
        discountText = (TextView) findViewById(R.id.discount);
        payMoneyText = (TextView) findViewById(R.id.pay_money);
        phoneText = (TextView) findViewById(R.id.phone_tx);
        getCodeButton = (Button) findViewById(R.id.smscode_bt);
        walletIdInput = (EditText) findViewById(R.id.wallet_id);
        smsCodeInput = (EditText) findViewById(R.id.sms_code);
        //获取上次输入的电信钱包编号
        String vNumber = PrefsUtil.getPref(this, "vNumber");
        // Only a non-empty saved number is restored; otherwise the field keeps its layout text.
        if (vNumber != null && vNumber.length() > 0) {
            walletIdInput.setText(vNumber);
        }
        //获取登录名即手机号
        String loginName = PrefsUtil.getPref(this, "loginName");
        // The login name serves as the paying phone number and is later sent as PhoneNumber for
        // both the order and the code request.
        phoneText.setText(loginName);
        //默认金额
        productId = "16043";
        // The default product ID and amount both refer to the fourth button. If the layout checks
        // a different button, the price shown no longer matches the visible selection.
        selectedAmount = radioButtonFour.getText().toString();
        //设置折扣和实际支付金额
        CommonUtils.getInstance();
        SaleVo saleVo = CommonUtils.findSaleById(userInfo, productId);
        // With no sale entry the discount label is emptied, and payMoneyText keeps whatever the
        // layout set, because nothing here writes it.
        if (saleVo != null) {
            // A "number" sale holds a discount factor: the label shows it followed by 折, and the
            // pay amount becomes multiplyDiscount(selectedAmount, content).
            if (saleVo.getContentType().equalsIgnoreCase("number")) {
                discountText.setText(saleVo.getContent() + " 折");
                CommonUtils.getInstance();
                payMoneyText.setText(CommonUtils
                        .multiplyDiscount(selectedAmount, saleVo.getContent()));
            }
            // A "string" sale is only a text label and the full amount is charged; any other
            // content type changes neither text.
            if (saleVo.getContentType().equalsIgnoreCase("string")) {
                discountText.setText(saleVo.getContent());
                payMoneyText.setText(selectedAmount);
            }
        } else {
            discountText.setText("");
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    /**
     * 金额选择回调方法，设置折扣和实际支付金额
     */
    public void onRadioButtonClicked(View view) {
        // A case acts only when the clicked button ends up checked. It unchecks the others, clears
        // the label and sets the pay amount to the button's own text before the shared lookup
        // below adjusts it.
        boolean checked = ((RadioButton) view).isChecked();
        switch (view.getId()) {
            case R.id.radioButton1:
                if (checked) {
                    radioButtonTwo.setChecked(false);
                    radioButtonThree.setChecked(false);
                    radioButtonFour.setChecked(false);
                    discountText.setText("");
                    payMoneyText.setText(radioButtonOne.getText());
                    productId = "16040";
                    selectedAmount = radioButtonOne.getText().toString();
                }
                break;
            case R.id.radioButton2:
                if (checked) {
                    radioButtonOne.setChecked(false);
                    radioButtonThree.setChecked(false);
                    radioButtonFour.setChecked(false);
                    discountText.setText("");
                    payMoneyText.setText(radioButtonTwo.getText());
                    productId = "16041";
                    selectedAmount = radioButtonTwo.getText().toString();
                }
                break;
            case R.id.radioButton3:
                if (checked) {
                    radioButtonOne.setChecked(false);
                    radioButtonTwo.setChecked(false);
                    radioButtonFour.setChecked(false);
                    discountText.setText("");
                    payMoneyText.setText(radioButtonThree.getText());
                    productId = "16042";
                    selectedAmount = radioButtonThree.getText().toString();
                }
                break;
            case R.id.radioButton4:
                if (checked) {
                    radioButtonOne.setChecked(false);
                    radioButtonTwo.setChecked(false);
                    radioButtonThree.setChecked(false);
                    discountText.setText("");
                    payMoneyText.setText(radioButtonFour.getText());
                    productId = "16043";
                    selectedAmount = radioButtonFour.getText().toString();
                }
                break;

            default:
                break;
        }
        // 设置折扣和实际支付金额
        CommonUtils.getInstance();
        // Runs on every click, checked or not, using the productId of the last checked option.
        // Because payMoneyText was just reset to the raw amount, a product with no sale entry is
        // charged in full. Example: tapping button 2 sets 16041, and a "number" sale for it
        // replaces the raw amount with multiplyDiscount(amount, content).
        SaleVo saleVo = CommonUtils.findSaleById(userInfo, productId);
        if (saleVo != null) {
            if (saleVo.getContentType().equalsIgnoreCase("number")) {
                discountText.setText(saleVo.getContent() + " 折");
                CommonUtils.getInstance();
                payMoneyText.setText(CommonUtils
                        .multiplyDiscount(selectedAmount, saleVo.getContent()));
            }
            if (saleVo.getContentType().equalsIgnoreCase("string")) {
                discountText.setText(saleVo.getContent());
                payMoneyText.setText(selectedAmount);
            }
        } else {
            discountText.setText("");
        }
    }

    /*
     * 每次回到界面时清空短信验证码
     */
    @Override
    protected void onResume() {
        super.onResume();
        // A code filled in before the screen went to the background is discarded, so a fresh code
        // is needed after coming back.
        smsCodeInput.setText("");
    }

    /*
    * 页面单击相应事件方法
    */
    public void viewOnClick(View v) {
        switch (v.getId()) {
            // The checks run in order and only the first failure shows a toast: wallet ID empty,
            // pay number, code empty, code length not 6. Only the length of the code is checked,
            // not that it is all digits.
            case R.id.order_bt: {
                // 立即购买
                boolean canSubmit = false;
                String url = AppConfig.getInstance().getBaseUrl() + "charge/takeOrder";
                String walletID = walletIdInput.getText().toString();
                if (walletID == null || walletID.equals("")) {
                    DialogUtil.showToast("请输入电话钱包ID");
                } else if (phoneText.getText().toString() == null) {
                    DialogUtil.showToast("支付号码不能为空");
                } else if (smsCodeInput.getText().toString() == null
                        || smsCodeInput.getText().toString().equals("")) {
                    DialogUtil.showToast("请输入六位短信验证码");
                } else if (smsCodeInput.getText().toString().length() != 6) {
                    DialogUtil.showToast("短信验证码必须为六位");
                } else {
                    canSubmit = true;
                }
                if (canSubmit) {
                    //显示加载界面
                    DialogUtil.showLoading(this);
                    Map<String, Object> params = new HashMap<String, Object>();
                    params.put("PhoneNumber", phoneText.getText().toString());
                    params.put("SmsValiCode", smsCodeInput.getText().toString());
                    params.put("ProductId", productId);
                    params.put("TargetNumber", walletIdInput.getText().toString());
                    // Sends the displayed, possibly discounted amount, so the on-screen price and
                    // the submitted price stay identical.
                    params.put("PayMoney", payMoneyText.getText().toString());
                    params.put("SPID", "003");
                    params.put("PayMethodId", "1");
                    // The loading dialog shown above is not closed in this method; the reply goes
                    // to VcoinsRechargeCallback, which is built with this activity.
                    HttpHelper.postXml(url, params, new VcoinsRechargeCallback(this));
                }
                break;
            }
            case R.id.back_bt: {
                //后退
                finish();
                break;
            }
            // The button is disabled before anything else so repeated taps cannot fire several
            // code requests; this method never enables it again.
            case R.id.smscode_bt: {
                // 发送验证码
                getCodeButton.setEnabled(false);
                boolean canSubmit = false;
                String url = AppConfig.getInstance().getBaseUrl() + "user/getSMSCode";
                //获取登录的手机号码
                if (phoneText.getText().toString() == null) {
                    DialogUtil.showToast("支付号码不能为空");
                } else {
                    payMoneyText.getText().toString();
                    canSubmit = true;
                }
                if (canSubmit) {
                    //显示信息
                    DialogUtil.showLoadingWithTitle(this, "正在获取短信验证码，请稍后...");
                    Map<String, Object> param = new HashMap<String, Object>();
                    // The register screen asks for a code with MessageType "register" instead of
                    // "pay".
                    param.put("PhoneNumber", phoneText.getText().toString());
                    param.put("MessageType", "pay");
                    HttpHelper.postXml(url, param, new VcoinsSmsCallback(this));
                }
                break;
            }
            default:
                break;
        }
    }

    /*
     * 回调接口，接收短信并进行验证码的分析
     */
    @Override
    public final void onMessagesReceived(List<MessageObject> messages) {
        // Scans messages in order and stops at the first message from the fixed sender whose text
        // matches. A null address or null content becomes an empty string, so such a message is
        // skipped rather than throwing.
        for (MessageObject message : messages) {
            String number = message.getAddress();
            String msg = message.getContent();
            String fromNumber = number == null ? "" : number.trim();
            String msgContent = msg == null ? "" : msg.trim();
            if (!fromNumber.equalsIgnoreCase("1065900000")) {
                continue;
            }
            // The text must start with the fixed prefix. The lazy .*? stops at the first 验证码, the
            // non-digits after it are skipped and the next run of digits is captured. Example:
            // "<prefix>…验证码：482913，请勿泄露" fills in 482913.
            Pattern pattern = Pattern
                    .compile("^168充值宝.*?验证码\\D*(\\d+)\\D*.*$");
            Matcher matcher = pattern.matcher(msgContent);
            boolean mc = matcher.find();
            if (mc) {
                smsCodeInput.setText(matcher.group(1).trim());
                break;
            }
        }
    }
}
