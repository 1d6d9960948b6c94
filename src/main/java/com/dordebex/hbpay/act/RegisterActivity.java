/*
 * Registers a new account from a phone number, an SMS code, a password with its confirmation and
 * an optional recommend code, gated by an agreement flag. The code button validates the number and
 * requests a register-type SMS code. Submitting runs the checks in a fixed order and stops at the
 * first failure with a message. The password is sent only after being hashed with
 * Md5Util.md5Middle16 and converted with ByteStringConverter. The SMS listener started in onCreate
 * feeds onMessagesReceived, which copies a matching code into the code field.
 */
package com.dordebex.hbpay.act;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import com.dordebex.hbpay.BaseActivity;
import com.dordebex.hbpay.R;
import com.dordebex.hbpay.core.InputValidator;
import com.dordebex.hbpay.model.MessageObject;
import com.dordebex.hbpay.response.PlainTextParser;
import com.dordebex.hbpay.util.ByteStringConverter;
import com.dordebex.hbpay.util.KeyboardUtil;
import com.dordebex.hbpay.util.Md5Util;
import com.dordebex.hbpay.vo.RequestConfig;

import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 注册界面
 */
public class RegisterActivity extends BaseActivity {

    EditText phoneInput;
    private EditText smsCodeInput, passwordInput, recommendCodeInput,
            confirmPasswordInput;
    Button getCodeButton;//发送短信验证码按钮，做短信重发间隔控制使用
    private CheckBox agreeCheckBox;
    Timer timer;
    TimerTask timerTask;
    Handler handler = new RegisterHandler(this);
    int countdownSeconds = 60;
    /**
     * Starts true, so submitting is allowed until this flag is cleared.
     */
    boolean agreed = true;

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_register);
        startSmsListener();
        phoneInput = (EditText) findViewById(R.id.phone_num);
        smsCodeInput = (EditText) findViewById(R.id.verify_code);
        passwordInput = (EditText) findViewById(R.id.password);
        confirmPasswordInput = (EditText) findViewById(R.id.confirm_password);
        recommendCodeInput = (EditText) findViewById(R.id.referee);
        getCodeButton = (Button) findViewById(R.id.smscode_bt);
        agreeCheckBox = (CheckBox) findViewById(R.id.agreed_chx);
        //设置复选框单选按钮控件的事件
        agreeCheckBox.setOnCheckedChangeListener(new AgreementCheckListener(this));
    }

    /*
    * 单击事件回调方法
    */
    public void viewOnClick(View v) {
        int id = v.getId();
        KeyboardUtil.hideKeyboard(this, v);
        switch (id) {
            case R.id.read_agreement: {
                // 进入阅读注册协议界面
                startActivity(new Intent(this, AgreementActivity.class));
                break;
            }
            case R.id.smscode_bt: {
                // 发送短信验证码
                getCodeButton.setEnabled(false);
                String number = phoneInput.getText().toString();
                // The button was disabled just above and is turned back on only when the number
                // fails the check, so a request that is actually sent leaves it disabled.
                if (checkPhoneNumber(number)) {
                    HashMap<String, String> smsbMap = new HashMap<String, String>();
                    smsbMap.put("PhoneNumber", number);
                    smsbMap.put("MessageType", "register");
                    // Sends MessageType "register"; the reply goes to RegisterSmsCallback.
                    requestData(new RequestConfig(R.string.url_SMSCode, this, smsbMap, new PlainTextParser()), new RegisterSmsCallback(this),true);
                } else {
                    getCodeButton.setEnabled(true);
                }
                break;
            }
            case R.id.ok_btn: {
                boolean canSubmit = false;
                // Check order: agreement, phone number, password length (the message states 6 to
                // 18), forbidden characters, confirmation match, code present, code length 6. The
                // first failure shows its message and leaves canSubmit false.
                if (!agreed) {
                    //没有同意协议
                    showMessage("error", "请先阅读服务协议!!");
                } else if (checkPhoneNumber(phoneInput.getText().toString())) {
                    String pwd = passwordInput.getText().toString();
                    if (!InputValidator.isPasswordLength(pwd)) {
                        //密码长度超限
                        showMessage("error", "密码长度为6到18位!!");
                    } else if (!InputValidator.hasNoSpaceOrQuote(pwd)) {
                        //密码中不能有非法字符
                        showMessage("error", "密码中不能有非法字符!!");
                    } else if (!pwd.equals(confirmPasswordInput.getText().toString())) {
                        //两次密码不一致
                        showMessage("error", "两次密码输入不一致!!");
                    } else {
                        String smsCode = smsCodeInput.getText().toString();
                        if (smsCode == null || smsCode.equals("")) {
                            showMessage("error", "请输入六位短信验证码!!");
                        } else if (smsCode.length() != 6) {
                            showMessage("error", "短信验证码必须为六位!!");
                        } else {
                            canSubmit = true;
                        }
                    }
                }
                if (canSubmit) {
                    HashMap<String, String> register = new HashMap<String, String>();
                    register.put("PhoneNumber", phoneInput.getText().toString());
                    // If hashing throws, the stack trace is printed and the request still goes out
                    // without a Password entry.
                    try {
                        //MD5密码
                        String newPwd = Md5Util.md5Middle16(passwordInput
                                .getText().toString());
                        // The hash string's bytes, taken in the platform default charset, are
                        // converted once more before sending.
                        register.put("Password", ByteStringConverter.bytesToString(newPwd.getBytes()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    register.put("SmsValiCode", smsCodeInput.getText().toString());
                    register.put("From", "00001");
                    // No check applies to this field, so an empty recommend code is sent as an
                    // empty string.
                    register.put("RecommendCode",
                            recommendCodeInput.getText().toString());
                    requestData(new RequestConfig(R.string.url_Register, this, register, new PlainTextParser()), new RegisterSuccessCallback(this),true);
                }
                break;
            }
            default:
                break;
        }
    }

    /*
    * 检查手机号码方法
    */
    private boolean checkPhoneNumber(String numberStr) {
        // Empty or null input is reported before format, so each call shows at most one message.
        // Callers use only the return value and show nothing of their own.
        boolean canSubmit = false;
        if (numberStr == null || numberStr.equals("")) {
            showMessage("error", "手机号不能为空!!");
        } else if (!InputValidator.isMobileNumber(numberStr)) {
            showMessage("error", "手机号格式不正确!!");
        } else {
            canSubmit = true;
        }
        return canSubmit;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onMessagesReceived(List<MessageObject> messages) {
        // Same scan as the top-up screen: null fields become empty strings, only the fixed sender
        // counts, and the first match ends the loop.
        for (MessageObject message : messages) {
            String number = message.getAddress();
            String msg = message.getContent();
            String fromNumber = number == null ? "" : number.trim();
            String msgContent = msg == null ? "" : msg.trim();
            if (!fromNumber.equalsIgnoreCase("1065900000")) {
                continue;
            }
            // Requires 注册 somewhere after the prefix. The greedy .* before 验证码 makes the last 验证码
            // followed by digits the one used, and the digit run after it is captured. Example:
            // "<prefix>注册验证码：305118" fills in 305118.
            Pattern pattern = Pattern
                    .compile("^168充值宝.*注册.*验证码\\D*(\\d+)\\D*.*$");
            Matcher matcher = pattern.matcher(msgContent);
            boolean mc = matcher.find();
            if (mc) {
                smsCodeInput.setText(matcher.group(1).trim());
                break;
            }
        }
    }
}
