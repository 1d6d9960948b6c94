package com.dordebex.hbpay.act;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.dordebex.hbpay.BaseActivity;
import com.dordebex.hbpay.R;
import com.dordebex.hbpay.core.AppConfig;
import com.dordebex.hbpay.core.DialogUtil;
import com.dordebex.hbpay.core.HttpHelper;
import com.dordebex.hbpay.core.InputValidator;
import com.dordebex.hbpay.util.ActivityHolder;
import com.dordebex.hbpay.util.KeyboardUtil;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 找回登录密码：获取短信验证码并校验，通过后进入设置新密码界面
 */
public class FindPwdActivity extends BaseActivity implements View.OnClickListener {

	private EditText phoneInput;
	private EditText smsCodeInput;
	Button getCodeButton;//发送短信验证码按钮，做短信重发间隔控制使用
	int countdownSeconds = 60;
	Timer timer;
	TimerTask timerTask;
	Handler handler = new FindPwdHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.findpwd);
		ActivityHolder.setActivity(this);
		setTitleBarEnabled(true);
		if (isTitleBarEnabled()) {
			showTitleLeft();
			showTitleCenter();
			setTitleText("找回登录密码");
		}
		setBottomMenuEnabled(false);

		phoneInput = (EditText) findViewById(R.id.loginName);
		smsCodeInput = (EditText) findViewById(R.id.FpSmsCode);
		getCodeButton = (Button) findViewById(R.id.btnSmsVeriCode);
		getCodeButton.setOnClickListener(this);
		findViewById(R.id.FPnextBtn).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		KeyboardUtil.hideKeyboard(this, v);
		String phone = phoneInput.getText().toString().trim();
		if (!InputValidator.isMobileNumber(phone)) {
			showMessage("error", "手机号格式不正确!!");
			return;
		}
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("PhoneNumber", phone);
		params.put("MessageType", "findPwd");
		if (v.getId() == R.id.btnSmsVeriCode) {
			// 发送短信验证码
			getCodeButton.setEnabled(false);
			DialogUtil.showLoadingWithTitle(this, "正在获取短信验证码，请稍后...");
			HttpHelper.postXml(AppConfig.getInstance().getBaseUrl() + "user/getSMSCode", params, new FindPwdCallback(this));
		} else {
			// 校验短信验证码
			String smsCode = smsCodeInput.getText().toString();
			if (smsCode.length() != 6) {
				showMessage("error", "短信验证码必须为六位!!");
				return;
			}
			params.put("SmsValiCode", smsCode);
			DialogUtil.showLoading(this);
			HttpHelper.postXml(AppConfig.getInstance().getBaseUrl() + "user/checkSMSCode", params, new FindPwdResultCallback(this, phone));
		}
	}

	/** 服务器要求登录时进入登录界面 */
	void onLoginExpired() {
		goLogin();
	}
}
