/*
 * Collects a feedback text and a contact mobile number and posts them to the server's
 * feedBack/record path. onCreate keeps the soft keyboard visible, wires the submit, close and call
 * buttons to onClick, and prefills the contact field with the login name stored in preferences. On
 * submit, both inputs are passed through CommonUtils.decodeUrlTrimmed and checked. The feedback
 * must be non-empty and the contact must be a valid mobile number. The content is then URL-encoded
 * as UTF-8 and sent with HttpHelper.postXml and FeedbackCallback once the loading indicator is
 * shown. Close finishes the screen and call opens the dialer.
 */
package com.dordebex.hbpay.act;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.dordebex.hbpay.BaseActivity;
import com.dordebex.hbpay.R;
import com.dordebex.hbpay.core.AppConfig;
import com.dordebex.hbpay.core.HttpHelper;
import com.dordebex.hbpay.core.InputValidator;
import com.dordebex.hbpay.util.ActivityHolder;
import com.dordebex.hbpay.util.CommonUtils;
import com.dordebex.hbpay.util.KeyboardUtil;
import com.dordebex.hbpay.util.PrefsUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class FeedbackActivity extends BaseActivity implements View.OnClickListener {
	
	/**
	 * Read once in onCreate. It is sent as PhoneNumber, while the possibly edited contact field is
	 * sent separately as ContactNumber.
	 */
	private String loginName;
	private EditText feedbackInput;
	private EditText contactInput;
	private EditText emailInput;
	private Button submitButton;
	private Button closeButton;
	private TextView callButton;	
	
	private String feedback;
	private String contactNumber;
	private String email;
	
	@Override
	public void onBackPressed() {
		finish();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		attachActivity(this);
		
		setContentView(R.layout.feedback);
		
		//always show the soft keyboard
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
		
		ActivityHolder.setActivity(this);
				
		//设置 标题栏
		setTitleBarEnabled(true);		
		if(isTitleBarEnabled()) {
			showTitleLeft();
			setTitleRightVisibility(View.VISIBLE);
			showTitleCenter();
			setTitleText("意见反馈");    //标题
		}
		
		setBottomMenuEnabled(false);
		
		feedbackInput = (EditText) findViewById(R.id.feedbackInput);
		contactInput = (EditText) findViewById(R.id.contactInput);
		emailInput = (EditText) findViewById(R.id.emailInput);
		
		submitButton = (Button) findViewById(R.id.submitButton);
		closeButton = (Button) findViewById(R.id.closeButton);
		callButton = (TextView) findViewById(R.id.contactUs);
		
		submitButton.setOnClickListener(this);
		closeButton.setOnClickListener(this);		
		callButton.setOnClickListener(this);
		
		//读取用户登录名
		loginName = PrefsUtil.getPref(this, "loginName");
		contactInput.setText(loginName);
		
	}

	@Override
	public void onClick(View v) {
		// The keyboard is hidden on every click before dispatch, including close and call.
		KeyboardUtil.hideKeyboard(this, v);
		
		switch(v.getId()) {
			//发送反馈信息
			case R.id.submitButton:
				feedback = CommonUtils.decodeUrlTrimmed(feedbackInput.getText().toString());
				// An empty feedback after trimming stops the submit with an error message before
				// any request is built.
				if(feedback.equalsIgnoreCase("")) {
					showMessage("error", "请输入您的意见或建议!!");
					return;
				}

				//校验手机号
				contactNumber = CommonUtils.decodeUrlTrimmed(contactInput.getText().toString());
				if (contactNumber.equals(""))
				{
					showMessage("error", "手机号格式不正确!!");
					return;
				}
				
				// An empty contact and a contact that fails isMobileNumber show the same message,
				// so the user sees one error for both cases.
				if (!InputValidator.isMobileNumber(contactNumber))
				{
					showMessage("error", "手机号格式不正确!!");
					return;
				}
				
				HashMap<String, String> params = new HashMap<String, String>();
				try {
					params.put("FBContent", URLEncoder.encode(feedback,"utf-8"));
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				
				
				params.put("PhoneNumber", loginName);
				params.put("ContactNumber", contactNumber);
				params.put("Email", email);
				
				
				Map<String, Object> params2 = new HashMap<String, Object>();
				// If encoding fails, the exception is only printed and the post still goes out
				// without an FBContent entry.
				try {
					params2.put("FBContent", URLEncoder.encode(feedback,"utf-8"));
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				params2.put("PhoneNumber", loginName);
				params2.put("ContactNumber", contactNumber);
				params2.put("Email", email);
				// The loading indicator is shown just before the post, and nothing in this class
				// hides it afterwards.
				showLoading();
				
				// The path is appended straight to the configured server URL, so that URL must
				// already end with a separator.
				HttpHelper.postXml(AppConfig.getInstance().getServerUrl() + "feedBack/record", params2, new FeedbackCallback(this));
				break;
				
			//关闭页面			
			case R.id.closeButton:
				finish();
				break;
			
			//拨打联系我们电话
			case R.id.contactUs:
				Uri uri = Uri.parse("tel:12345678");  
				Intent it  = new Intent(Intent.ACTION_DIAL, uri);  
				startActivity(it);  
				break;
			
			// Clicks on any other id do nothing beyond hiding the keyboard.
			default:
		}		
	}

}
