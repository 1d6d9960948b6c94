/*
 * Runs a screen with three panes for a per-month order: place the order, cancel it with an SMS
 * code, and check its status. onCreate binds the views, prefills the target number and the login
 * name from preferences, reads the stored JSON once into jsonData and preselects the second
 * product. onRadioButtonClicked swaps productId and price and reapplies the discount looked up in
 * that JSON. viewOnClick dispatches each button by view id. The submit buttons validate input,
 * show a loading dialog and post a parameter map to a server path, handing the reply to a callback
 * built with this activity. The tab buttons recolour themselves and show one of the three scroll
 * views.
 */
package com.dordebex.hbpay.act;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dordebex.hbpay.BaseActivity;
import com.dordebex.hbpay.R;
import com.dordebex.hbpay.bean.JSONResponse;
import com.dordebex.hbpay.core.AppConfig;
import com.dordebex.hbpay.core.DialogUtil;
import com.dordebex.hbpay.core.HttpHelper;
import com.dordebex.hbpay.core.InputValidator;
import com.dordebex.hbpay.common.HttpClient;
import com.dordebex.hbpay.util.ActivityHolder;
import com.dordebex.hbpay.util.CommonUtils;
import com.dordebex.hbpay.util.JsonResponseParser;
import com.dordebex.hbpay.util.PrefsUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 充值Q币包月界面
 */
public class RechargeQbmonthActivity extends BaseActivity {
	private TextView titleText;
	/**
	 * onRadioButtonClicked unchecks the other one by hand, and each label's text doubles as the
	 * base price for its product.
	 */
	private RadioButton thirtyRadio, fiftyRadio;
	private TextView marketingInfo;
	/**
	 * Package-private; all three show the same login name set in onCreate, and each pane sends its
	 * own copy as PhoneNumber.
	 */
	TextView payNumber, cancelPayNumber, checkPayNumber, priceText;
	private TextView promptText;
	Button smsCodeButton, cancelSmsCodeButton;
	EditText qqNumberEdit;
	private EditText smsCodeEdit, cancelSmsCodeEdit;
	/**
	 * Product code sent as ProductId and used as the key for the discount lookup; set in onCreate
	 * and replaced on each checked radio click.
	 */
	String productId;
	/**
	 * Stored JSON read once in onCreate; both the discount lookups and the prompt text come from
	 * it.
	 */
	private String jsonData;
	/**
	 * Undiscounted label text of the selected option; the order request sends priceText instead,
	 * which may hold the discounted value.
	 */
	String price;
	private Button byButton,cancelButton,checkButton;
	private ScrollView byScroll,cancelScroll,checkScroll;

	/**
	 * Countdown state for the SMS-code buttons, with one set for the order pane and one for the
	 * cancel pane, each starting at 60; package-private, so classes in this package, such as the
	 * handlers built with this activity, can reach them.
	 */
	Timer countdownTimer;
	TimerTask countdownTask;
	Handler countdownHandler = new QbmonthCountdownHandler(this);
	Timer cancelCountdownTimer;
	TimerTask cancelCountdownTask;
	Handler cancelCountdownHandler = new QbmonthCancelCountdownHandler(this);
	int countdownSeconds = 60;
	int cancelCountdownSeconds = 60;

	/**
	 * A discount of zero copies the label text unchanged; any other value computes price ×
	 * discount / 10, so "30" with 8 gives 24.0, shown as "24". A non-zero discount needs itemPrice
	 * to parse as a number, or parseDouble throws NumberFormatException.
	 */
	private void updatePrice(String itemPrice, double discount) {
		String price;

		if(discount != 0){
			// Rounded to cents with no trailing zeros (50*9/10 shows "45"), as this text is what
			// is later sent as PayMoney.
			double p = Double.parseDouble(itemPrice) * discount / 10.0;
			price = CommonUtils.formatNumber(p, "0.##");
		}else{
			price = itemPrice;
		}
		priceText.setText(price);
	}

	@Override
	public void onBackPressed() {
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initActivity(this);
		setContentView(R.layout.recharge_qbmonth);
		ActivityHolder.setActivity(this);

		titleText = (TextView) findViewById(R.id.banner_title);
		titleText.setText(R.string.q_bmonth_by);

		thirtyRadio = (RadioButton) findViewById(R.id.rdQbmonthThirty);
		fiftyRadio = (RadioButton) findViewById(R.id.rdQbmonthFifty);

		marketingInfo = (TextView) findViewById(R.id.tvMarketingInfo);
		priceText = (TextView) findViewById(R.id.tvChoosePrice);

		payNumber = (TextView) findViewById(R.id.tvPayNumber);
		cancelPayNumber = (TextView) findViewById(R.id.tvPayNumber2);
		checkPayNumber = (TextView) findViewById(R.id.tvPayNumber3);

		smsCodeButton = (Button) findViewById(R.id.btnSmsVeriCode);
		cancelSmsCodeButton = (Button) findViewById(R.id.btnSmsVeriCode2);
		qqNumberEdit = (EditText) findViewById(R.id.etQQnumber);
		smsCodeEdit = (EditText) findViewById(R.id.PaySmsCode);
		cancelSmsCodeEdit = (EditText) findViewById(R.id.PaySmsCode2);

		promptText = (TextView) findViewById(R.id.textViewTS1);

		byButton = (Button) findViewById(R.id.qbhyBYbtn);
		cancelButton = (Button) findViewById(R.id.qbhyCancelBYbtn);
		checkButton = (Button) findViewById(R.id.qbhyCheckBYbtn);

		byScroll = (ScrollView) findViewById(R.id.sv_qbmonth_by);
		cancelScroll = (ScrollView) findViewById(R.id.sv_qbmonth_cancel);
		checkScroll = (ScrollView) findViewById(R.id.sv_qbmonth_check);

		// A saved target number prefills the field, and a null or empty one leaves the field as
		// the layout has it.
		String qqNumber = PrefsUtil.getPref(this, "qqNumber");
		if (qqNumber != null && qqNumber.length() > 0) {
			qqNumberEdit.setText(qqNumber);
		}
		// The login name becomes the pay number in all three panes, and it is what every request
		// below sends as PhoneNumber.
		String loginName = PrefsUtil.getPref(this, "loginName");

		payNumber.setText(loginName);
		cancelPayNumber.setText(loginName);
		checkPayNumber.setText(loginName);

		jsonData = PrefsUtil.getPref(this, "json");

		//设置默认选择
		productId = "1605002";
		// A result of "10" is handled like a missing one. With "8", the info line shows "8 折" and
		// the fifty label's price is multiplied by 0.8. Otherwise the line is cleared and
		// priceText is left as it is.
		String marketing = HttpClient.queryDiscount(productId,jsonData);
		if(marketing!=null&&!marketing.equals("10")){
			marketingInfo.setText(marketing + " 折");
			updatePrice(fiftyRadio.getText().toString(), Double.parseDouble(marketing));
		}else{
			marketingInfo.setText("");
		}
		// Holds the undiscounted label that matches the default product chosen above.
		price = fiftyRadio.getText().toString();

		//填充JSON中的内容
		JSONResponse json = JsonResponseParser.parseJson(jsonData);
		// QBPrompt replaces the layout's prompt text only when it is present and non-empty.
		if(json.getObject("QBPrompt")!=null){
			String m = json.getObject("QBPrompt").toString();
			if(!m.equals("")){
				promptText.setText(m);
			}
		}

		// Starts on the order pane, with the active tab drawn light and the other two darker, the
		// same scheme viewOnClick uses when tabs switch.
		byButton.setBackgroundColor(Color.parseColor("#EAEAEA"));
		cancelButton.setBackgroundColor(Color.parseColor("#CCCCCC"));
		checkButton.setBackgroundColor(Color.parseColor("#CCCCCC"));
		byScroll.setVisibility(ScrollView.VISIBLE);
		cancelScroll.setVisibility(ScrollView.GONE);
		checkScroll.setVisibility(ScrollView.GONE);
	}

	/**
	 * If the clicked button is checked, it unchecks the other button and sets productId and price.
	 * The discount is then fetched again and priceText is rewritten. If the click leaves the
	 * button unchecked, the previous product stays and only the price display is recomputed.
	 */
	public void onRadioButtonClicked(View view) {
		boolean checked = ((RadioButton) view).isChecked();

		// Check which radio button was clicked
		switch (view.getId()) {
		case R.id.rdQbmonthThirty:
			if (checked) {
				fiftyRadio.setChecked(false);

				productId = "1605001";
				price = thirtyRadio.getText().toString();
			}

			break;
		case R.id.rdQbmonthFifty:
			if (checked) {
				thirtyRadio.setChecked(false);

				productId = "1605002";
				price = fiftyRadio.getText().toString();
			}
			break;
		}
		
		// Zero makes updatePrice show the plain label. A result of "9" on a "30" label shows 27.
		double discount = 0.0;
		String marketing = HttpClient.queryDiscount(productId,jsonData);
		if(marketing!=null&&!marketing.equals("10")){
			marketingInfo.setText(marketing + " 折");
			discount = Double.parseDouble(marketing);
		}else{
			marketingInfo.setText("");
		}
		
		updatePrice(price, discount);
	}

	@Override
	protected void onResume() {
		super.onResume();

		// SMS codes are cleared whenever the screen returns to the foreground, so a code typed
		// earlier must be entered again.
		smsCodeEdit.setText("");
		cancelSmsCodeEdit.setText("");
	}

	public void viewOnClick(View v) {
		// One click handler for every button, matched by view id; an id not listed here does
		// nothing.
		int id = v.getId();
		if (id == R.id.qcoinNextBtn) {
			String urlString = AppConfig.getInstance().getBaseUrl()
					+ "charge/takeQQPerMonthOrder";

			// Checks run in order and stop at the first failure, which shows a single toast: the
			// target number must be present and pass InputValidator.isQqOrEmail, then the SMS code
			// must be exactly six characters.
			boolean validated = true;

			String qqNumber = qqNumberEdit.getText().toString();

			if(qqNumber==null||qqNumber.equals("")){
				DialogUtil.showToast("请输入QQ号码");
				validated = false;
			}else if(!InputValidator.isQqOrEmail(qqNumber)){
				DialogUtil.showToast("QQ号码格式不正确");
				validated = false;
			}else if(payNumber.getText().toString() == null){
				DialogUtil.showToast("支付号码不能为空");
				validated = false;
			}else{
				String smsCode = smsCodeEdit.getText().toString();
				if(smsCode==null||smsCode.equals("")){
					DialogUtil.showToast("请输入六位短信验证码");
					validated = false;
				}else if(smsCode.length()!=6){
					DialogUtil.showToast("短信验证码必须为六位");
					validated = false;
				}
			}

			if(validated){
				DialogUtil.showLoading(this);

				// PayMoney comes from priceText, so it carries any discount applied by
				// updatePrice; SPID and PayMethodId are fixed values.
				Map<String, Object> params = new HashMap<String, Object>();

				params.put("PhoneNumber", payNumber.getText().toString());
				params.put("SmsValiCode", smsCodeEdit.getText().toString());
				params.put("ProductId", productId);
				params.put("TargetNumber", qqNumberEdit.getText().toString());
				params.put("PayMoney", priceText.getText().toString());
				params.put("SPID", "003");
				params.put("PayMethodId", "1");
				
				HttpHelper.postXml(urlString, params, new QbmonthOrderCallback(this));
			}
		} else if(id == R.id.qbmCancelNextBtn){
			String urlString = AppConfig.getInstance().getBaseUrl()
					+ "charge/checkQQPerMonthWithSecurityCode";

			// Cancelling needs only the cancel pane's pay number and a six-character code from its
			// own SMS field.
			boolean validated = true;

			if(cancelPayNumber.getText().toString() == null){
				DialogUtil.showToast("支付号码不能为空");
				validated = false;
			}else{
				String smsCode = cancelSmsCodeEdit.getText().toString();
				if(smsCode==null||smsCode.equals("")){
					DialogUtil.showToast("请输入六位短信验证码");
					validated = false;
				}else if(smsCode.length()!=6){
					DialogUtil.showToast("短信验证码必须为六位");
					validated = false;
				}
			}

			if(validated){
				DialogUtil.showLoading(this);

				Map<String, Object> params = new HashMap<String, Object>();

				params.put("PhoneNumber", cancelPayNumber.getText().toString());
				params.put("SmsValiCode", cancelSmsCodeEdit.getText().toString());

				HttpHelper.postXml(urlString, params, new QbmonthCancelOrderCallback(this));
			}
		}else if (id == R.id.qbmonthCheckBtn) {
			String urlString = AppConfig.getInstance().getBaseUrl()
					+ "charge/checkQQPerMonth";

			// The status check sends only the phone number, with no SMS code.
			boolean validated = true;

			if(checkPayNumber.getText().toString() == null){
				DialogUtil.showToast("支付号码不能为空");
				validated = false;
			}

			if(validated){
				DialogUtil.showLoading(this);

				Map<String, Object> params = new HashMap<String, Object>();

				params.put("PhoneNumber", checkPayNumber.getText().toString());

				HttpHelper.postXml(urlString, params, new QbmonthCheckCallback(this));
			}
		} else if (id == R.id.btnSmsVeriCode) {
			// The button is disabled before validation and is not re-enabled anywhere in this
			// method.
			smsCodeButton.setEnabled(false);

			String urlString = AppConfig.getInstance().getBaseUrl()
					+ "user/getSMSCode";

			boolean validated = true;

			if(payNumber.getText().toString() == null){
				DialogUtil.showToast("支付号码不能为空");
				validated = false;
			}

			if(validated){
				DialogUtil.showLoadingWithTitle(this, "正在获取短信验证码，请稍后...");

				Map<String, Object> params = new HashMap<String, Object>();

				params.put("PhoneNumber", payNumber.getText().toString());
				// "pay" asks for a code for the order pane; the cancel pane asks with
				// "cancelQQPerMonth" and uses a different callback.
				params.put("MessageType", "pay");

				HttpHelper.postXml(urlString, params, new QbmonthSmsCallback(this));
			}
		} else if (id == R.id.btnSmsVeriCode2) {
			// Same flow as the order pane's SMS request, but it uses the cancel pane's button,
			// number and callback.
			cancelSmsCodeButton.setEnabled(false);

			String urlString = AppConfig.getInstance().getBaseUrl()
					+ "user/getSMSCode";

			boolean validated = true;

			if(cancelPayNumber.getText().toString() == null){
				DialogUtil.showToast("支付号码不能为空");
				validated = false;
			}

			if(validated){
				DialogUtil.showLoadingWithTitle(this, "正在获取短信验证码，请稍后...");

				Map<String, Object> params = new HashMap<String, Object>();

				params.put("PhoneNumber", cancelPayNumber.getText().toString());
				params.put("MessageType", "cancelQQPerMonth");

				HttpHelper.postXml(urlString, params, new QbmonthCancelSmsCallback(this));
			}
		}else if (id == R.id.qbhyBYbtn) {
			// Switching tabs changes only colours and visibility, so text typed in a hidden pane
			// stays in place.
			byButton.setBackgroundColor(Color.parseColor("#EAEAEA"));
			cancelButton.setBackgroundColor(Color.parseColor("#CCCCCC"));
			checkButton.setBackgroundColor(Color.parseColor("#CCCCCC"));
			byScroll.setVisibility(ScrollView.VISIBLE);
			cancelScroll.setVisibility(ScrollView.GONE);
			checkScroll.setVisibility(ScrollView.GONE);
		}else if (id == R.id.qbhyCancelBYbtn) {
			byButton.setBackgroundColor(Color.parseColor("#CCCCCC"));
			cancelButton.setBackgroundColor(Color.parseColor("#EAEAEA"));
			checkButton.setBackgroundColor(Color.parseColor("#CCCCCC"));
			byScroll.setVisibility(ScrollView.GONE);
			cancelScroll.setVisibility(ScrollView.VISIBLE);
			checkScroll.setVisibility(ScrollView.GONE);
		}else if (id == R.id.qbhyCheckBYbtn) {
			byButton.setBackgroundColor(Color.parseColor("#CCCCCC"));
			cancelButton.setBackgroundColor(Color.parseColor("#CCCCCC"));
			checkButton.setBackgroundColor(Color.parseColor("#EAEAEA"));
			byScroll.setVisibility(ScrollView.GONE);
			cancelScroll.setVisibility(ScrollView.GONE);
			checkScroll.setVisibility(ScrollView.VISIBLE);
		} else if (id == R.id.qcoinCancelBtn) {
			// Closes the screen without sending any request.
			finish();
		}
	}
}
