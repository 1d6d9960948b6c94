/*
 * Confirms a QQ membership order passed in as extras, obtains an SMS code and submits the order.
 * onCreate reads the extras and the stored login name into fields, fills the summary and registers
 * for incoming SMS. Tapping the SMS row requests a code, onSmsReceived can fill the code field
 * from a matching message, and the submit button checks the code before showing a confirmation
 * dialog. submitPayment places the order, and queryPayResult asks for the result by orderId,
 * reusing the fields read in onCreate.
 */
package com.dordebex.hbpay.act;

import static com.dordebex.hbpay.util.CommonUtils.decodeUrlTrimmed;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dordebex.hbpay.R;
import com.dordebex.hbpay.ShareActivity;
import com.dordebex.hbpay.model.MessageObject;
import com.dordebex.hbpay.response.GenericResponseParser;
import com.dordebex.hbpay.response.PlainTextParser;
import com.dordebex.hbpay.util.ActivityHolder;
import com.dordebex.hbpay.util.CommonUtils;
import com.dordebex.hbpay.util.PrefsUtil;
import com.dordebex.hbpay.vo.RequestConfig;
import com.dordebex.hbpay.widget.DelEditText;
import com.dordebex.hbpay.widget.TitleDialogBuilder;

import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class QmemberConfirmActivity extends ShareActivity implements OnClickListener {
	private Button submitButton, backButton3;
	// 续充明细列表
	private TextView phoneText, qqNumberText, memberTypeText, monthText,
			payMoneyText;

	LinearLayout sendSmsLayout;
	TextView smsHint1, smsHint2, smsHint3, smsHint4, smsCodeHint;
	DelEditText smsCodeEdit;

	Handler handler = new QmemberCountdownHandler(this);

	/**
	 * All except orderId are filled once in onCreate from the extras and preferences, and then
	 * reused by every request.
	 */
	String productId, phoneNumber, qqNumber, monthCode, memberType,
			memberTypeName, payMoney, orderId;

	/**
	 * 校验短信验证码并提交办理请求
	 */
	void submitPayment() {
		// These are the same checks as the submit button in onClick: empty codes and codes that
		// are not six characters long are rejected; digits are not checked.
		String smsCode = decodeUrlTrimmed(smsCodeEdit.getText().toString());
		if (smsCode.equals("")) {
			showMessage("error", "请输入六位短信验证码！");
		} else if (smsCode.length() != 6) {
			showMessage("error", "短信验证码必须为六位！");
		} else {
			HashMap<String, String> parameterValues = new HashMap<String, String>();
			parameterValues.put("PhoneNumber", phoneNumber);
			parameterValues.put("SmsValiCode", smsCode);
			parameterValues.put("ProductId", productId);
			parameterValues.put("TargetNumber", qqNumber);
			parameterValues.put("PayMoney", payMoney);
			// SPID and PayMethodId are fixed values and are repeated unchanged in queryPayResult.
			parameterValues.put("SPID", "003");
			parameterValues.put("PayMethodId", "1");
			sendRequest(new RequestConfig(R.string.url_TakeQQVIPOrder, this,
					parameterValues, new PlainTextParser()), new QmemberOrderCallback(this), true);
		}
	}

	/**
	 * 按订单号查询办理结果
	 */
	void queryPayResult() {
		// orderId must already hold the order's id. Apart from that field and the missing SMS
		// code, the parameters match submitPayment.
		HashMap<String, String> parameterValues = new HashMap<String, String>();
		parameterValues.put("PhoneNumber", phoneNumber);
		parameterValues.put("ProductId", productId);
		parameterValues.put("TargetNumber", qqNumber);
		parameterValues.put("PayMoney", payMoney);
		parameterValues.put("SPID", "003");
		parameterValues.put("OrderId", orderId);
		parameterValues.put("PayMethodId", "1");
		sendRequest(new RequestConfig(R.string.url_PayQQVIP, this,
				parameterValues, new PlainTextParser()), new QmemberPayCallback(this), true);
	}

	/**
	 * 打开QQ服务明细页面
	 */
	void openServiceDetail() {
		// Opens the service screen in detail mode for the current QQ number.
		Intent intent = new Intent(context, QQServiceActivity.class);
		intent.putExtra("gateCode", "Detail");
		intent.putExtra("qqNumber", qqNumber);
		startActivity(intent);
	}

	/**
	 * 短信接收方法
	 * 
	 * @param messages
	 *            短信信息的组合
	 */
	@Override
	public final void onSmsReceived(List<MessageObject> messages) {
		for (MessageObject msg : messages) {
			String sender = msg.getAddress();
			String rawContent = msg.getContent();

			// A null sender or null content becomes an empty string, so the comparisons below
			// cannot throw.
			sender = sender == null ? "" : sender.trim();
			rawContent = rawContent == null ? "" : rawContent.trim();

			// Only messages from this fixed sender are parsed; all others are skipped.
			if (sender.equalsIgnoreCase("1060000000")) {

				// The first run of digits after the first "验证码" is taken. For example, "...验证码：123456，..."
				// gives "123456". The length is checked only on submit.
				String reg = "^" + "168充值宝" + ".*?" + "验证码" + "\\D*(\\d+)\\D*" + ".*$";
				Pattern pattern = Pattern.compile(reg);
				Matcher matcher = pattern.matcher(rawContent);

				boolean findSms = matcher.find();
				if (findSms) {
					String uu = matcher.group(1).trim();
					smsCodeEdit.setText(uu);
					// Stops at the first message that yields a code, so later messages in the same
					// batch are ignored.
					break;
				}
			}
		}

	}

	/**
	 * 按下手机的返回键后，关闭当前页面
	 */
	@Override
	public void onBackPressed() {
		finish();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.sendSmsLayout:
			// A code is requested only while the row is enabled; a click on a disabled row does
			// nothing.
			boolean smsSwitch = sendSmsLayout.isEnabled();
			if (smsSwitch) {
				// 获取短信验证码提交信息
				HashMap<String, String> parameterValues = new HashMap<String, String>();
				parameterValues.put("PhoneNumber", phoneNumber);
				parameterValues.put("MessageType", "pay");

				RequestConfig config = new RequestConfig(
						R.string.url_SMSCode, this,
						parameterValues, new GenericResponseParser());

				showLoading("发送中...");
				sendRequest(config, new QmemberSmsCallback(this), false);
			}
			break;
		case R.id.backButton3:
			finish();
			break;
		case R.id.submitButton:

			String smsCode = decodeUrlTrimmed(smsCodeEdit.getText().toString());
			if (smsCode.equals("")) {
				showMessage("error", "请输入六位短信验证码！");
			} else if (smsCode.length() != 6) {
				showMessage("error", "短信验证码必须为六位！");
			} else {
				// Passing the checks only opens a confirmation dialog; nothing is sent from this
				// branch.
				TitleDialogBuilder td = new TitleDialogBuilder(QmemberConfirmActivity.this);
				td.build().setTitle("确定充值")
						.setMessage("您确定对QQ号码为" + qqNumber + "进行QQ服务办理?")
						.disableCancel()
						.setConfirmButton("确认", new QmemberSubmitListener(this))
						.setCancelButton("取消", new QmemberConfirmEmptyClickListener(this))
						.show();
			}
			break;
		default:
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		registerRefreshListener(this);
		setContentView(R.layout.activity_qmember_confirm);
		ActivityHolder.setActivity(this);
		withBackHeader(true);

		if (hasTitleBar()) {
			useTitleBar();
			setTitleBarLeftVisibility(View.VISIBLE);
			hideTitleBarRight();
			setTitleBarText("QQ会员");
			useTitleBarBackButton();
			setTitleBarBackground(R.drawable.titlebar_app);
		}
		withBottomBar(false);

		submitButton = (Button) findViewById(R.id.submitButton);
		backButton3 = (Button) findViewById(R.id.backButton3);
		phoneText = (TextView) findViewById(R.id.phoneText);
		qqNumberText = (TextView) findViewById(R.id.qqNumberText);
		memberTypeText = (TextView) findViewById(R.id.memberTypeText);
		monthText = (TextView) findViewById(R.id.monthText);
		payMoneyText = (TextView) findViewById(R.id.payMoneyText);

		sendSmsLayout = (LinearLayout) findViewById(R.id.sendSmsLayout);
		smsHint1 = (TextView) findViewById(R.id.smsHint1);
		smsHint2 = (TextView) findViewById(R.id.smsHint2);
		smsHint3 = (TextView) findViewById(R.id.smsHint3);
		smsHint4 = (TextView) findViewById(R.id.smsHint4);
		smsCodeEdit = (DelEditText) findViewById(R.id.smsCodeEdit);
		smsCodeHint = (TextView) findViewById(R.id.smsCodeHint);

		submitButton.setOnClickListener(this);
		backButton3.setOnClickListener(this);
		sendSmsLayout.setOnClickListener(this);

		// 组装确认信息
		Intent intent = getIntent();
		qqNumber = intent.getStringExtra("qqNumber");
		qqNumber = decodeUrlTrimmed(qqNumber);
		monthCode = intent.getStringExtra("qqMonth");
		monthCode = decodeUrlTrimmed(monthCode);
		memberType = intent.getStringExtra("qqMemberType");
		memberType = decodeUrlTrimmed(memberType);
		memberTypeName = intent.getStringExtra("qqMemberTypeName");
		memberTypeName = decodeUrlTrimmed(memberTypeName);
		payMoney = intent.getStringExtra("payMoney");
		payMoney = decodeUrlTrimmed(payMoney);
		productId = intent.getStringExtra("objID");
		productId = decodeUrlTrimmed(productId);
		// The login name is used as stored, unlike the extras, which are decoded.
		phoneNumber = PrefsUtil.getPref(this, "loginName");

		// Defaults to one month, and only "02" and "03" change it, so any other code, including an
		// empty one, shows one month.
		monthText.setText("1个月");
		if (monthCode.equals("02")) {
			monthText.setText("2个月");
		}
		if (monthCode.equals("03")) {
			monthText.setText("3个月");
		}
		phoneText.setText(phoneNumber);
		memberTypeText.setText(memberTypeName);
		payMoneyText.setText(payMoney + "元");
		qqNumberText.setText(qqNumber);
		smsHint1.setVisibility(View.GONE);
		smsHint3.setVisibility(View.GONE);
		smsHint4.setVisibility(View.GONE);
		smsHint2.setVisibility(View.GONE);
		smsCodeHint.setVisibility(View.VISIBLE);
		smsCodeHint.setText("点击获取短信验证码");
		// Registered after the views exist, because onSmsReceived writes into smsCodeEdit.
		registerSmsObserver();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		// An empty decoded product id means there is no order to confirm, so the screen closes
		// itself.
		if (CommonUtils.decodeUrlTrimmed(productId).equals("")) {
			finish();
		}
		super.onResume();
	}

}
