/*
 * Screen for cancelling a QQ monthly plan for the phone number stored under "loginName". It shows
 * the QQ number, price and state from the intent and requests an SMS code, sending MessageType
 * "cancelQQPerMonth". It also fills the code in from a matching incoming SMS. btnConfirm checks
 * the code locally and opens a confirm dialog whose buttons hand control to CancelClickListener or
 * EmptyCancelClickListener. checkSmsCode posts the code for server checking and submitCancel posts
 * the cancel order. Each goes through sendRequest with its own callback class.
 */
package com.dordebex.hbpay.act;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dordebex.hbpay.R;
import com.dordebex.hbpay.ShareActivity;
import com.dordebex.hbpay.model.MessageObject;
import com.dordebex.hbpay.util.ActivityHolder;
import com.dordebex.hbpay.util.CommonUtils;
import com.dordebex.hbpay.util.PrefsUtil;
import com.dordebex.hbpay.vo.RequestConfig;
import com.dordebex.hbpay.widget.DelEditText;
import com.dordebex.hbpay.widget.TitleDialogBuilder;
import com.dordebex.hbpay.response.GenericResponseParser;
import com.dordebex.hbpay.response.PlainTextParser;

import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class QmonthCancelActivity extends ShareActivity implements View.OnClickListener {
	private Button confirmButton, closeButton;
	private TextView phoneText, qqText, priceText, stateText;
	

	
	LinearLayout  getCodeLayout;
	TextView tipOne,tipTwo,tipThree,tipFour,getCodeText;
	DelEditText codeInput;
	
	
	
	String qqNumber;
	String qqPrice;
	private String currentState;
	String phoneNumber;
	String cost;
	
	/**
	 * Built in the constructor with this activity, so it exists before onCreate runs.
	 */
	Handler handler;
	
	public QmonthCancelActivity() {
		super();
		handler= new CancelCountdownHandler(this);
		
		
	}

	// 校验输入的短信验证码并提交服务器验证
	static void checkSmsCode(QmonthCancelActivity activity) {
		// An empty code gives the first toast; any length other than 6 gives the second (for
		// example "12345"); otherwise the phone number and code are posted. Only the length is
		// checked, so six non-digit characters are also sent.
		String code=CommonUtils.decodeUrlTrimmed(activity.codeInput.getText().toString());
		if(code.equals("")){
			activity.showToast("error", "请输入六位短信验证码！");
		}else if(code.length()!=6){
			activity.showToast("error", "短信验证码必须为六位！");
		}else{
			HashMap<String, String> postData = new HashMap<String, String>();
			postData.put("PhoneNumber", activity.phoneNumber);
			postData.put("SmsValiCode", code);
			activity.sendRequest(new RequestConfig(R.string.url_CheckQQPerMonthWithSecurityCode, activity, postData, new PlainTextParser()),
					new CancelCostCallback(activity), true);
		}
	}

	// 提交取消包月请求
	static void submitCancel(QmonthCancelActivity activity) {
		// No local checks are made. The phone, QQ number and cost are posted as the fields hold
		// them, with Cost passed through decodeUrlTrimmed, and the result goes to
		// CancelResultCallback.
		HashMap<String, String> postData = new HashMap<String, String>();
		postData.put("PhoneNumber", activity.phoneNumber);
		postData.put("TargetNumber", activity.qqNumber);
		postData.put("Cost", CommonUtils.decodeUrlTrimmed(activity.cost));
		activity.sendRequest(new RequestConfig(R.string.url_CancelQQPerMonthOrder, activity, postData, new PlainTextParser()),
				new CancelResultCallback(activity), true);
	}

	/**
	 * Finishes directly rather than using the default back behaviour.
	 */
	@Override
	public void onBackPressed() {
		finish();
	}
	
	/**
	 * A null address or content becomes an empty string, so trim and the comparisons never throw.
	 * Only messages from the one fixed sender are tried. The text must start with 168充值宝 and
	 * contain 取消 and then 验证码; the first digit run after that is captured. For example,
	 * "168充值宝…取消…验证码：123456" fills in 123456. The loop stops at the first match.
	 */
	@Override
	public final void onSmsReceived(List<MessageObject> messages) {
		for(MessageObject itemSms :messages){
			String address = itemSms.getAddress();
			String content = itemSms.getContent();
			String provider = address == null ? "" : address.trim();
			String smsContent = content == null ? "" : content.trim();
			
			if(provider.equalsIgnoreCase("1060000000")){
				String regx="^168充值宝.*取消.*验证码\\D*(\\d+)\\D*.*$";
				Pattern p = Pattern.compile(regx);
				Matcher m = p.matcher(smsContent);
				
				if (m.find()) {
	                String smsCode = m.group(1).trim();
	                codeInput.setText(smsCode);
	                break;
	            }
			}
			
		}
		
	}


	/**
	 * btnConfirm repeats the checks in checkSmsCode, so a bad code never opens the dialog.
	 */
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.btnLeft:
			this.finish();
			break;
		case R.id.btnConfirm:
			String code=CommonUtils.decodeUrlTrimmed(codeInput.getText().toString());
			if(code.equals("")){
				showToast("error", "请输入六位短信验证码！");
				break;
			}
			if(code.length()!=6){
				showToast("error", "短信验证码必须为六位！");
				break;
			}
			
			TitleDialogBuilder dialogBuilder = new TitleDialogBuilder(QmonthCancelActivity.this);
			dialogBuilder.build().setTitle("确定取消包月").setMessage("您确定对QQ号码为"+qqNumber+"进行取消包月?").disableCancel()
			.setConfirmButton("确认", new CancelClickListener(QmonthCancelActivity.this))
			.setCancelButton("取消", new EmptyCancelClickListener(QmonthCancelActivity.this)).show();
			

			break;

		case R.id.getCodeLayout:
			// Clicks are ignored while the layout is disabled.
			if(getCodeLayout.isEnabled()){
				
				HashMap<String, String> postData = new HashMap<String, String>();
				postData.put("PhoneNumber", phoneNumber);
				postData.put("MessageType", "cancelQQPerMonth");
				RequestConfig requestConfig = new RequestConfig(R.string.url_SMSCode,this, postData, new GenericResponseParser());
				
				showProgressDialog("发送中...");
				// The third argument is false here, and showProgressDialog shows "发送中..." instead.
				sendRequest(requestConfig, new CancelCodeRequestCallback(this),false);
			}
			break;
		}
	}
	
	
	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public void onDestroy(){
		super.onDestroy();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addActivity(this);
		setContentView(R.layout.qmonth_cancel_activity);
		ActivityHolder.setActivity(this);
		setCustomTitle(true);

		// 初始化标题栏控件
		if (isCustomTitle()) {
			initLeftButton();
			setLeftButtonVisibility(0);
			initTitle();
			setTitleText("取消包月");
			initRightButton();
			setRightButtonImage(R.drawable.v9_back_icon_change);
		}
		setShareButtonVisible(false);
		

		confirmButton=(Button)findViewById(R.id.btnConfirm);
		closeButton=(Button)findViewById(R.id.btnLeft);
		
		phoneText=(TextView)findViewById(R.id.phoneText);
		qqText=(TextView)findViewById(R.id.qqText);
		priceText=(TextView)findViewById(R.id.priceText);
		stateText=(TextView)findViewById(R.id.stateText);
		
		getCodeLayout = (LinearLayout) findViewById(R.id.getCodeLayout);
		tipOne=(TextView)findViewById(R.id.tvTipOne);
		tipTwo=(TextView)findViewById(R.id.tvTipTwo);
		tipThree=(TextView)findViewById(R.id.tvTipThree);
		tipFour=(TextView)findViewById(R.id.tvTipFour);
		codeInput = (DelEditText) findViewById(R.id.codeInput);
		getCodeText = (TextView) findViewById(R.id.tvGetCode);

		confirmButton.setOnClickListener(this);
		closeButton.setOnClickListener(this);
		getCodeLayout.setOnClickListener(this);
		
		Intent intent=getIntent();
		// The QQ number, price and state come from intent extras through decodeUrlTrimmed. The
		// phone number comes from preferences.
		qqNumber=CommonUtils.decodeUrlTrimmed(intent.getStringExtra("qqNumber"));
		qqPrice=CommonUtils.decodeUrlTrimmed(intent.getStringExtra("qqPrice"));
		currentState=CommonUtils.decodeUrlTrimmed(intent.getStringExtra("currentState"));
		phoneNumber=PrefsUtil.getPref(this, "loginName");
		
		phoneText.setText(phoneNumber);
		stateText.setText(currentState);
		qqText.setText(qqNumber);
		priceText.setText(qqPrice);
		
		// All four tips are hidden and only the get-code prompt shows.
		tipOne.setVisibility(View.GONE);
		tipThree.setVisibility(View.GONE);
		tipFour.setVisibility(View.GONE);
		tipTwo.setVisibility(View.GONE);
		getCodeText.setVisibility(View.VISIBLE);
		getCodeText.setText("点击获取短信验证码");
		
		// Registered last, after codeInput is bound, because onSmsReceived writes into it.
		registerSmsObserver();
	}

}
