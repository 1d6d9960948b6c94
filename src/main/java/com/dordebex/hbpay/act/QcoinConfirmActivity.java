/*
 * Runs the confirm step of the coin top-up. It shows the account, target number, count and price
 * passed from QcoinActivity and lets the user request an SMS code. Once a six-character code is
 * confirmed in a dialog, the order is submitted. The static helpers submitCharge and
 * queryChargeResult build the order and payment requests from the fields filled in onCreate, and
 * hand the responses to QcoinOrderCallback and QcoinPayCallback. onSmsReceived fills the code
 * field from a message that matches the expected sender and text, and onResume closes the screen
 * when the product id is empty.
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
import com.dordebex.hbpay.response.PlainTextParser;
import com.dordebex.hbpay.response.GenericResponseParser;
import com.dordebex.hbpay.util.CommonUtils;
import com.dordebex.hbpay.util.PrefsUtil;
import com.dordebex.hbpay.util.ActivityHolder;
import com.dordebex.hbpay.vo.RequestConfig;
import com.dordebex.hbpay.widget.DelEditText;
import com.dordebex.hbpay.widget.TitleDialogBuilder;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class QcoinConfirmActivity extends ShareActivity implements View.OnClickListener {

private Button confirmButton;
private Button backButton2;

private TextView loginLabel;
private TextView qqLabel;
private TextView countLabel;
private TextView moneyLabel;

LinearLayout smsLayout;

TextView hiddenLabel1;
TextView hiddenLabel2;
TextView hiddenLabel3;
TextView hiddenLabel4;

TextView smsHint;

DelEditText codeInput;

String loginName;
String qqNumber;
String qqCount;
String payMoney;
String productId;
String orderId;

Handler handler = new QcoinCountdownHandler(this);

// Validates the SMS code and submits the charge order
static void submitCharge(QcoinConfirmActivity activity) {
	// Same empty and length checks as the submit button in onClick; the length check counts
	// characters, so any six-character input passes.
	String orderCode = CommonUtils.decodeUrlTrimmed(activity.codeInput.getText().toString());
	if (orderCode.equals("")) {
		activity.showMessage("error", "请输入六位短信验证码！");
	} else if (orderCode.length() != 6) {
		activity.showMessage("error", "短信验证码必须为六位！");
	} else {
		// SPID and PayMethodId are fixed values that queryChargeResult also sends.
		HashMap<String, String> map = new HashMap<String, String>();
			map.put("PhoneNumber", activity.loginName);
			map.put("SmsValiCode", orderCode);
			map.put("ProductId", activity.productId);
			map.put("TargetNumber", activity.qqNumber);
			map.put("PayMoney", activity.payMoney);
			map.put("SPID", "003");
			map.put("PayMethodId", "1");
		activity.sendRequest(new RequestConfig(R.string.url_TakeOrder, activity, map, new PlainTextParser()),
				new QcoinOrderCallback(activity), true);
	}
}

// Queries the state of the submitted order
static void queryChargeResult(QcoinConfirmActivity activity) {
	// Sends the orderId field as OrderId; nothing in this class assigns orderId, so it holds
	// whatever was stored in it before this call, or null if nothing was.
	HashMap<String, String> map = new HashMap<String, String>();
		map.put("PhoneNumber", activity.loginName);
		map.put("ProductId", activity.productId);
		map.put("TargetNumber", activity.qqNumber);
		map.put("PayMoney", activity.payMoney);
		map.put("SPID", "003");
		map.put("OrderId", activity.orderId);
		map.put("PayMethodId", "1");
	activity.sendRequest(new RequestConfig(R.string.url_QcoinPay, activity, map, new PlainTextParser()),
			new QcoinPayCallback(activity), true);
}

/**
 * Passes gateCode Detail and the current target number to QQLOLActivity.
 */
static void openDetail(QcoinConfirmActivity activity) {
	Intent intent = new Intent(activity.context, QQLOLActivity.class);
	intent.putExtra("gateCode", "Detail");
	intent.putExtra("qqNumber", activity.qqNumber);
	activity.startActivity(intent);
}

@Override
public final void onSmsReceived(List<MessageObject> messages) {
	// Scans the messages in order and skips any whose trimmed address differs from the fixed
	// sender. It stops at the first message whose text matches the code pattern.
	boolean filter = false;
	Iterator<MessageObject> iterator = messages.iterator();
	
	while (iterator.hasNext()) {
		MessageObject vo = iterator.next();
		String orig = vo.getAddress();
		String msg = vo.getContent();
		
		// A null address or null content becomes an empty string, so the comparisons below never
		// see null.
		String org = orig == null ? "" : orig.trim();
		String message = msg == null ? "" : msg.trim();
		
		if (org.equalsIgnoreCase("1065916068")) {
			filter = true;
		} else {
			filter = false;
		}
		if (!filter) {
			continue;
		}
		
		//168充值宝：您的QQ号充值验证码为：097393，请尽快进行支付，此验证码120秒内有效，过期请重新获取。【QQ充值】
		String patternString = "^168充值宝.*?验证码\\D*(\\d+)\\D*.*$";
		
		// For the sample text above, group 1 captures the first run of digits after the keyword,
		// 097393, which then fills the code field; leading zeros are kept because the code stays a
		// string.
		Pattern pattern = Pattern.compile(patternString);
		Matcher matcher = pattern.matcher(message);
		if (matcher.find()) {
			String code = matcher.group(1).trim();
			codeInput.setText(code);
			break;
		}
	}
}

@Override
public void onBackPressed() {
	finish();
}

@Override
public void onClick(View v) {
	switch (v.getId()) {
		case R.id.btn_cancel_qq_charge: {
			finish();
			break;
		}
		// Requests a new code only while the layout is enabled; the progress text is shown before
		// sending, and the response goes to QcoinSmsCallback.
		case R.id.sms_layout: {
			if (smsLayout.isEnabled()) {
				HashMap<String, String> map = new HashMap<String, String>();
					map.put("PhoneNumber", loginName);
					map.put("MessageType", "pay");
				RequestConfig config = new RequestConfig(R.string.url_SMSCode, this, map, new GenericResponseParser());
				
				String hint = "发送中...";
				showProgress(hint);
				
				sendRequest(config, new QcoinSmsCallback(this), false);
			}
			break;
		}
		case R.id.btn_submit_qq_charge: {
			String orderCode = CommonUtils.decodeUrlTrimmed(codeInput.getText().toString());
			if (orderCode.equals("")) {
				showMessage("error", "请输入六位短信验证码！");
			} else if (orderCode.length() != 6) {
				showMessage("error", "短信验证码必须为六位！");
			} else {
				// The order is not sent here; the dialog's confirm goes to QcoinSubmitListener and
				// its cancel goes to QcoinEmptyClickListener.
				new TitleDialogBuilder(this).build()
					.setTitle("确定充值").setMessage("您确定对QQ号码为" + qqNumber + "进行充值?")
					.disableCancel().setConfirmButton("确认", new QcoinSubmitListener(this))
					.setCancelButton("取消", new QcoinEmptyClickListener(this))
					.show();
			}
			break;
		}
		default: break;
	}
}

@Override
protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	
	addActivity(this);
	setContentView(R.layout.qcoin_activity_confirm);
	
	ActivityHolder.setActivity(this);
	
	showHeader(true);
	if (isHeaderShown()) {
		initHeaderLeft();
		setHeaderRightType(0);
		initHeaderRight();
		setHeaderTitle("Q币直充");
		initHeaderTitle();
		setNavIcon(R.drawable.menu_drawable_qrecharge);
	}
	showBottomMenu(false);
	
	confirmButton = (Button) findViewById(R.id.btn_submit_qq_charge);
	backButton2 = (Button) findViewById(R.id.btn_cancel_qq_charge);
	
	loginLabel = (TextView) findViewById(R.id.label_charge_face_value1);
	qqLabel = (TextView) findViewById(R.id.label_charge_face_value2);
	countLabel = (TextView) findViewById(R.id.label_charge_face_value3);
	moneyLabel = (TextView) findViewById(R.id.label_charge_money);
	
	smsLayout = (LinearLayout) findViewById(R.id.sms_layout);
	
	hiddenLabel1 = (TextView) findViewById(R.id.label_charge_mobile);
	hiddenLabel2 = (TextView) findViewById(R.id.label_charge_time);
	hiddenLabel3 = (TextView) findViewById(R.id.label_charge_order_code);
	hiddenLabel4 = (TextView) findViewById(R.id.label_charge_state);
	
	codeInput = (DelEditText) findViewById(R.id.edt_order_code);
	smsHint = (TextView) findViewById(R.id.btn_sms_hint);
	
	confirmButton.setOnClickListener(this);
	backButton2.setOnClickListener(this);
	smsLayout.setOnClickListener(this);
	
	// Extras are decoded and trimmed with the same helper QcoinActivity used on the values it
	// sent.
	Intent intent = getIntent();
	qqNumber = intent.getStringExtra("qqNumber");
	qqNumber = CommonUtils.decodeUrlTrimmed(qqNumber);
	
	qqCount = intent.getStringExtra("qqCount");
	qqCount = CommonUtils.decodeUrlTrimmed(qqCount);
	
	payMoney = intent.getStringExtra("payMoney");
	payMoney = CommonUtils.decodeUrlTrimmed(payMoney);
	
	productId = intent.getStringExtra("objID");
	productId = CommonUtils.decodeUrlTrimmed(productId);
	
	// The account name comes from preferences, not from the intent.
	loginName = PrefsUtil.getPref(this, "loginName");
	
	loginLabel.setText(loginName);
	countLabel.setText(qqCount);
	moneyLabel.setText(payMoney + "元");
	qqLabel.setText(qqNumber);
	
	// The four order-result labels stay hidden on this screen, and only the SMS hint is shown.
	hiddenLabel1.setVisibility(View.GONE);
	hiddenLabel3.setVisibility(View.GONE);
	hiddenLabel4.setVisibility(View.GONE);
	hiddenLabel2.setVisibility(View.GONE);
	smsHint.setVisibility(View.VISIBLE);
	smsHint.setText("点击获取短信验证码");
	
	// Starts the base class's SMS receiver when the screen is created, before any code is
	// requested.
	startSmsReceiver();
}



@Override
public void onDestroy() {
	super.onDestroy();
}

@Override
protected void onResume() {
	// An empty decoded product id ends the screen; super.onResume still runs because Android
	// requires it even when the activity is finishing.
	String pid = CommonUtils.decodeUrlTrimmed(productId);
	if (pid.equals("")) {
		finish();
	}
	super.onResume();
}

}
