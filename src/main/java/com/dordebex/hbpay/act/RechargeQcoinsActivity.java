/*
 * Runs a one-off top-up screen with four amount options, a target number, a pay number from
 * preferences and an SMS code. onCreate binds the views, prefills the target number and the login
 * name, reads the stored JSON into jsonData and sets the default product. onRadioButtonClicked
 * keeps one option checked, shows its label as the price and looks up marketing text for the new
 * product. viewOnClick either requests an SMS code or validates the form and posts the order,
 * passing each reply to a callback built with this activity.
 */
package com.dordebex.hbpay.act;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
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
import com.dordebex.hbpay.util.JsonResponseParser;
import com.dordebex.hbpay.util.PrefsUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 充值QQ币界面
 */
public class RechargeQcoinsActivity extends BaseActivity {
	private TextView titleText;
	/**
	 * onRadioButtonClicked keeps these mutually exclusive by hand, and copies the checked label's
	 * text into priceText as the amount.
	 */
	private RadioButton tenRadio, twentyRadio, thirtyRadio, fiftyRadio;
	private TextView marketingInfo;
	/**
	 * Package-private; payNumber holds the login name sent as PhoneNumber, and priceText holds the
	 * amount sent as PayMoney.
	 */
	TextView payNumber, priceText;
	private TextView promptText;
	Button smsCodeButton;
	EditText qqNumberEdit;
	private EditText smsCodeEdit;
	/**
	 * Product code for the chosen amount, sent as ProductId and used as the key for the marketing
	 * lookup; the default here and each checked radio click set it.
	 */
	String productId;
	private String jsonData;
	String price;

	/**
	 * Countdown state for the SMS-code button, starting at 60; package-private, so classes in this
	 * package, such as the handler built with this activity, can reach it.
	 */
	Timer countdownTimer;
	TimerTask countdownTask;
	Handler countdownHandler = new QcoinsCountdownHandler(this);
	int countdownSeconds = 60;

	@Override
	public void onBackPressed() {
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initActivity(this);
		setContentView(R.layout.recharge_qcoins);
		ActivityHolder.setActivity(this);

		titleText = (TextView) findViewById(R.id.banner_title);
		titleText.setText(R.string.q_coins_zc);

		tenRadio = (RadioButton) findViewById(R.id.rdQcoinsTen);
		twentyRadio = (RadioButton) findViewById(R.id.rdQcoinsTwenty);
		thirtyRadio = (RadioButton) findViewById(R.id.rdQcoinsThirty);
		fiftyRadio = (RadioButton) findViewById(R.id.rdQcoinsFifty);

		marketingInfo = (TextView) findViewById(R.id.tvMarketingInfo);
		priceText = (TextView) findViewById(R.id.tvChoosePrice);

		payNumber = (TextView) findViewById(R.id.tvPayNumber);

		smsCodeButton = (Button) findViewById(R.id.btnSmsVeriCode);

		qqNumberEdit = (EditText) findViewById(R.id.etQQnumber);
		smsCodeEdit = (EditText) findViewById(R.id.PaySmsCode);

		promptText = (TextView) findViewById(R.id.textViewTS1);

		String qqNumber = PrefsUtil.getPref(this, "qqNumber");
		if (qqNumber != null && qqNumber.length() > 0) {
			qqNumberEdit.setText(qqNumber);
		}
		String loginName = PrefsUtil.getPref(this, "loginName");

		payNumber.setText(loginName);

		jsonData = PrefsUtil.getPref(this, "json");

		//设置默认选择
		productId = "16022";
		// Unlike RechargeQbmonthActivity, the lookup result is shown as it is, with no "10" check
		// and no effect on the price; a null result leaves the layout's text.
		String marketing = HttpClient.queryDiscount(productId,jsonData);
		if(marketing!=null){
			marketingInfo.setText(marketing);
		}
		// Defaults to the fifty option's label, matching the default productId set above.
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
	}

	/**
	 * Each checked case clears the marketing line and copies its label into priceText. The lookup
	 * below may then refill marketingInfo, but it never changes the amount. An unchecked click
	 * changes nothing but still reruns the lookup for the current product.
	 */
	public void onRadioButtonClicked(View view) {
		boolean checked = ((RadioButton) view).isChecked();
		
		// Check which radio button was clicked
		switch (view.getId()) {
		case R.id.rdQcoinsTen:
			if (checked) {
				twentyRadio.setChecked(false);
				thirtyRadio.setChecked(false);
				fiftyRadio.setChecked(false);

				marketingInfo.setText("");
				priceText.setText(tenRadio.getText());

				productId = "16019";
				price = tenRadio.getText().toString();
			}

			break;
		case R.id.rdQcoinsTwenty:
			if (checked) {
				tenRadio.setChecked(false);
				thirtyRadio.setChecked(false);
				fiftyRadio.setChecked(false);

				marketingInfo.setText("");
				priceText.setText(twentyRadio.getText());

				productId = "16020";
				price = twentyRadio.getText().toString();
			}
			break;
		case R.id.rdQcoinsThirty:
			if (checked) {
				tenRadio.setChecked(false);
				twentyRadio.setChecked(false);
				fiftyRadio.setChecked(false);

				marketingInfo.setText("");
				priceText.setText(thirtyRadio.getText());

				productId = "16021";
				price = thirtyRadio.getText().toString();
			}
			break;
		case R.id.rdQcoinsFifty:
			if (checked) {
				tenRadio.setChecked(false);
				twentyRadio.setChecked(false);
				thirtyRadio.setChecked(false);

				marketingInfo.setText("");
				priceText.setText(fiftyRadio.getText());

				productId = "16022";
				price = fiftyRadio.getText().toString();
			}
			break;
		}
		
		// The same lookup as in onCreate: any non-null result replaces the marketing line.
		String marketing = HttpClient.queryDiscount(productId,jsonData);
		if(marketing!=null){
			marketingInfo.setText(marketing);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();

		// Clears the SMS code whenever the screen returns to the foreground, so an old code must
		// be typed again.
		smsCodeEdit.setText("");
	}

	public void viewOnClick(View v) {
		int id = v.getId();
		if (id == R.id.qcoinNextBtn) {
			String urlString = AppConfig.getInstance().getBaseUrl()
					+ "charge/takeOrder";

			// Checks stop at the first failure and show a single toast: the target number must be
			// present and pass InputValidator.isQqOrEmail, then the SMS code must be exactly six
			// characters.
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

				// PayMoney sends priceText as shown, which is the plain label of the selected
				// option; SPID and PayMethodId are fixed values.
				Map<String, Object> params = new HashMap<String, Object>();

				params.put("PhoneNumber", payNumber.getText().toString());
				params.put("SmsValiCode", smsCodeEdit.getText().toString());
				params.put("ProductId", productId);
				params.put("TargetNumber", qqNumberEdit.getText().toString());
				params.put("PayMoney", priceText.getText().toString());
				params.put("SPID", "003");
				params.put("PayMethodId", "1");
				
				HttpHelper.postXml(urlString, params, new QcoinsOrderCallback(this));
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
				// "pay" asks the server for a code meant for placing an order.
				params.put("MessageType", "pay");

				HttpHelper.postXml(urlString, params, new QcoinsSmsCallback(this));
			}
		} else if (id == R.id.qcoinCancelBtn) {
			// Closes the screen without sending any request.
			finish();
		}
	}
}
