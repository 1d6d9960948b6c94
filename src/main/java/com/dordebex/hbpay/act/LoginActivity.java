/*
 * Login screen: restores saved credentials from preferences, validates the phone number and
 * password, then sends the phone number and a hashed password to the login URL. LoginParser parses
 * the reply and LoginCallback handles it. The watcher and checkbox listener tie the saved password
 * to the saved login name.
 */
package com.dordebex.hbpay.act;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.dordebex.hbpay.BaseActivity;
import com.dordebex.hbpay.R;
import com.dordebex.hbpay.core.InputValidator;
import com.dordebex.hbpay.response.LoginParser;
import com.dordebex.hbpay.util.ActivityHolder;
import com.dordebex.hbpay.util.ByteStringConverter;
import com.dordebex.hbpay.util.CommonUtils;
import com.dordebex.hbpay.util.KeyboardUtil;
import com.dordebex.hbpay.util.Md5Util;
import com.dordebex.hbpay.util.PrefsUtil;
import com.dordebex.hbpay.vo.RequestConfig;

import java.util.HashMap;

public class LoginActivity extends BaseActivity {

	EditText phoneInput, passwordInput;
	CheckBox rememberCheck;
	String savedPassword;
	/**
	 * Name passed in the "activity" extra; stays null when the intent has no extras.
	 */
	String launchSource = null;
	/**
	 * True while the password field holds a restored password rather than one the user typed.
	 */
	boolean hasSavedPassword = false;

	/** 登录后关闭要求登录的界面（它们已加入界面栈），再进入登录前要去的界面 */
	static void finishLaunchSource() {
		// Delegates entirely to the inherited finishAll.
		finishAll();
	}

	@Override
	public void onBackPressed() {
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle b = this.getIntent().getExtras();
		if (b != null)
			launchSource = b.getString("activity");

		setCurrentActivity(this);
		setContentView(R.layout.layout_login);
		ActivityHolder.setActivity(this);

		setTitleBarEnabled(true);
		if (isTitleBarEnabled()) {
			initTitleBar();
			// 8 is View.GONE, so the title button is hidden.
			setTitleButtonVisibility(8);
			initTitleButtons();
			setTitleText("登录");
		}
		setBottomBarEnabled(false);

		phoneInput = (EditText) this.findViewById(R.id.phone_number_input);
		passwordInput = (EditText) this.findViewById(R.id.password_input);
		rememberCheck = (CheckBox) this.findViewById(R.id.login_page_password_remember_checkbox);

		String savedLoginName = PrefsUtil.getPref(this, "loginName");
		// Credentials are restored only when a non-blank login name was saved.
		if (savedLoginName != null && savedLoginName.trim().length() > 0) {
			savedPassword = PrefsUtil.getPref(this, "password");
			if (savedPassword != null && savedPassword.trim().length() > 0) {
				passwordInput.setText(savedPassword);
				rememberCheck.setChecked(true);
				this.hasSavedPassword = true;
			}

			// The watcher is attached before setText, so it also sees the programmatic fill with
			// the saved name.
			phoneInput.addTextChangedListener(new LoginPasswordWatcher(this, savedLoginName));
			phoneInput.setText(savedLoginName);
		}

		rememberCheck.setOnCheckedChangeListener(new LoginRememberListener(this));

	}

	@Override
	public void onResume() {
		super.onResume();
		// Runs after onCreate on every return, so it overrides onCreate's restore. It decodes the
		// stored password and clears the field and checkbox when nothing remains.
		String savedLoginName = PrefsUtil.getPref(this, "loginName");
		if (savedLoginName != null && savedLoginName.trim().length() > 0) {
			savedPassword = PrefsUtil.getPref(this, "password");
			savedPassword = CommonUtils.decodeUrlTrimmed(savedPassword);
			if (savedPassword.length() > 0) {
				passwordInput.setText(savedPassword);
				rememberCheck.setChecked(true);
				hasSavedPassword = true;
			} else {
				passwordInput.setText("");
				rememberCheck.setChecked(false);
				hasSavedPassword = false;
			}

			phoneInput.setText(savedLoginName);
		} else {
			phoneInput.setText("");
			passwordInput.setText("");
		}
	}

	public void viewOnClick(View v) {
		int id = v.getId();
		KeyboardUtil.hideKeyboard(LoginActivity.this, v);

		if (id == R.id.pwd_btn) {
			Intent intent = new Intent(this, FindPwdActivity.class);
			startActivity(intent);
		} else if (id == R.id.reg_btn) {
			Intent intent = new Intent(this, RegisterActivity.class);
			startActivity(intent);
			// Opening registration closes the login screen; opening password recovery keeps it on
			// the stack.
			finish();
		} else if (id == R.id.login_btn) {
			// verified stays false for an empty phone number, so only one error message is shown
			// and the password checks are skipped.
			boolean verified = false;
			String phone = phoneInput.getText().toString().trim();
			if (phone == null || phone.equals("")) {
				showMessage("error", "手机号不能为空!!");
			} else {

				verified = InputValidator.isMobileNumber(phone);
				if (!verified) {
					showMessage("error", "手机号格式不正确!!");
				}
			}

			if (verified) {
				String pwd = passwordInput.getText().toString();
				// Length is counted on the untrimmed text, so surrounding spaces count toward the
				// minimum of 6.
				if (pwd.length() < 6) {
					showMessage("error", "登录密码不能小于6位");
				} else if (!InputValidator.hasNoSpaceOrQuote(pwd)) {
					showMessage("error", "登录密码中不能用非法字符！");
				} else {

					HashMap<String, String> params = new HashMap<String, String>();
					params.put("PhoneNumber", phone);
					try {
						// The password is sent as md5Middle16 of the input, then converted from
						// bytes to a string. If hashing throws, Password is left out and the
						// request is still sent.
						pwd = ByteStringConverter.bytesToString(Md5Util.md5Middle16(pwd).getBytes());
						params.put("Password", pwd);
					} catch (Exception e) {
						e.printStackTrace();
					}

					RequestConfig requestConfig = new RequestConfig(R.string.url_Login, this, params,
							new LoginParser());
					sendRequest(requestConfig, new LoginCallback(this), true);
				}

			}
		}
	}

}
