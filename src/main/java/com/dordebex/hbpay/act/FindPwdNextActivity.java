package com.dordebex.hbpay.act;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.dordebex.hbpay.BaseActivity;
import com.dordebex.hbpay.R;
import com.dordebex.hbpay.core.AppConfig;
import com.dordebex.hbpay.core.DialogUtil;
import com.dordebex.hbpay.core.HttpHelper;
import com.dordebex.hbpay.core.InputValidator;
import com.dordebex.hbpay.util.ActivityHolder;
import com.dordebex.hbpay.util.ByteStringConverter;
import com.dordebex.hbpay.util.KeyboardUtil;
import com.dordebex.hbpay.util.Md5Util;

import java.util.HashMap;

/**
 * 找回登录密码：设置新密码
 */
public class FindPwdNextActivity extends BaseActivity implements View.OnClickListener {

	String phoneNumber;
	private EditText passwordInput, confirmPasswordInput;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.findpwd_next);
		ActivityHolder.setActivity(this);
		setTitleBarEnabled(true);
		if (isTitleBarEnabled()) {
			showTitleLeft();
			showTitleCenter();
			setTitleText("找回登录密码");
		}
		setBottomMenuEnabled(false);

		phoneNumber = getIntent().getStringExtra("PhoneNumber");
		passwordInput = (EditText) findViewById(R.id.FpNewPassword);
		confirmPasswordInput = (EditText) findViewById(R.id.FpRePassword);
		findViewById(R.id.btnFpConfirm).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		KeyboardUtil.hideKeyboard(this, v);
		String pwd = passwordInput.getText().toString();
		if (!InputValidator.isPasswordLength(pwd)) {
			showMessage("error", "密码长度为6到18位!!");
		} else if (!InputValidator.hasNoSpaceOrQuote(pwd)) {
			showMessage("error", "密码中不能有非法字符!!");
		} else if (!pwd.equals(confirmPasswordInput.getText().toString())) {
			showMessage("error", "两次密码输入不一致!!");
		} else {
			HashMap<String, Object> params = new HashMap<String, Object>();
			params.put("PhoneNumber", phoneNumber);
			try {
				//MD5密码
				params.put("Password", ByteStringConverter.bytesToString(Md5Util.md5Middle16(pwd).getBytes()));
			} catch (Exception e) {
				e.printStackTrace();
			}
			DialogUtil.showLoading(this);
			HttpHelper.postXml(AppConfig.getInstance().getBaseUrl() + "user/resetPassword", params, new FindPwdNextResultCallback(this));
		}
	}
}
