/*
 * Sells a top-up of one of two fixed products, 16029 and 16032, to an account the user types in,
 * paid from the logged-in number after SMS verification. onCreate prefills the account from a
 * saved preference, shows the login number, preselects 16032 and prices it from the sale that
 * matches that id in initData. onRadioButtonClicked keeps the two radio buttons mutually exclusive
 * by hand and repeats the same pricing. The SMS button posts user/getSMSCode and onSmsReceived
 * fills the code field from a matching message; the pay button checks the inputs before posting
 * charge/takeOrder with TMcoinsRechargeCallback. onResume clears the code field each time the page
 * comes back to the foreground.
 */
package com.dordebex.hbpay.act;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.dordebex.hbpay.R;
import com.dordebex.hbpay.ShareActivity;
import com.dordebex.hbpay.core.AppConfig;
import com.dordebex.hbpay.core.DialogUtil;
import com.dordebex.hbpay.core.HttpHelper;
import com.dordebex.hbpay.model.MessageObject;
import com.dordebex.hbpay.util.ActivityHolder;
import com.dordebex.hbpay.util.CommonUtils;
import com.dordebex.hbpay.util.PrefsUtil;
import com.dordebex.hbpay.vo.SaleVo;

import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 淘米币充值页面
 */
public class RechargeTMcoinsActivity extends ShareActivity {
	TextView phoneText;
	TextView payAmountText;
	Button getCodeButton;
	EditText targetNumberInput;

	int countdown = 60;
	Timer timer;
	TimerTask timerTask;
	Handler handler = new TMcoinsCountdownHandler(this);
	private TextView discountText;
	private RadioButton rbPoints16029;
	private RadioButton rbPoints16032;
	private EditText smsCodeInput;
	/**
	 * Holds "16029" or "16032" and selects both the sale used for pricing and the ProductId sent
	 * on payment.
	 */
	String productId;// 1602x
	/**
	 * The visible text of the chosen radio button. It is the base amount for the discount
	 * multiplication and the undiscounted pay amount.
	 */
	String selectedName; // 选中的面额

	@Override
	public final void onSmsReceived(List<MessageObject> msgs) {
		for (MessageObject msg : msgs) {
			// 验证短信发送号码
			String senderNumber = msg.getAddress();
			String messageBody = msg.getContent();

			if (senderNumber == null) {
				senderNumber = "";
			} else {
				senderNumber = senderNumber.trim();
			}

			if (messageBody == null) {
				messageBody = "";
			} else {
				messageBody = messageBody.trim();
			}

			// Only messages from this exact sender, trimmed and compared ignoring case, are
			// parsed.
			if (!senderNumber.equalsIgnoreCase("1065916068"))
				continue;

			// 解析短信内容
			Pattern p = Pattern
					.compile("^168充值宝.*?验证码\\D*(\\d+)\\D*.*$");
			Matcher m = p.matcher(messageBody);

			if (!m.find())
				continue;

			String value = m.group(1);
			smsCodeInput.setText(value.trim());
			break;
		}
	}

	@Override
	public void onBackPressed() {
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tmcoins);
		ActivityHolder.setActivity(this);
		setTitleBarEnabled(true);
		if (isTitleBarEnabled()) {
			initTitleBar();
			setBackButtonVisibility(0);
			// 显示logo
			showLogo();
			setTitleText("淘米币");
			showHomeButton();
			setHomeButtonImage(R.drawable.go_home_selector);
		}
		startSmsObserver();
		rbPoints16029 = (RadioButton) findViewById(R.id.rb_points_16029);
		rbPoints16032 = (RadioButton) findViewById(R.id.rb_points_16032);
		discountText = (TextView) findViewById(R.id.discount_coins);
		payAmountText = (TextView) findViewById(R.id.pay_amount);
		phoneText = (TextView) findViewById(R.id.payNumber);
		getCodeButton = (Button) findViewById(R.id.btn_get_sms);
		targetNumberInput = (EditText) findViewById(R.id.et_target_number);
		smsCodeInput = (EditText) findViewById(R.id.sms_code_input);
		// 设置默认的淘米币账号。自动记录上次输入的淘米币账号
		String tmNumber = PrefsUtil.getPref(this, "tmNumber");
		// Only a non-empty saved value replaces the input's content.
		if (null != tmNumber && tmNumber.length() > 0) {
			targetNumberInput.setText(tmNumber);
		}
		String payNumber = PrefsUtil.getPref(this, "loginName");
		phoneText.setText(payNumber);

		// The default product and its amount are set together, so selectedName always belongs to
		// the same radio button as productId.
		productId = "16032"; // 默认选择16032
		selectedName = rbPoints16032.getText().toString();
		// 判断Discount信息

		CommonUtils commonUtils = CommonUtils.getInstance();
		// Looks up the sale for the current product. The branches below run on its content type:
		// "number" shows "content 折" and sets the pay amount to multiplyDiscount(selectedName,
		// content). "string" shows the content as text and charges the full selectedName. Any
		// other type leaves both views unchanged.
		SaleVo s = CommonUtils.findSaleById(
				initData, productId);
		if (null != s) {
			// content_type=number，显示折扣值，动态计算。
			if (s.getContentType().equalsIgnoreCase(
					"number")) {
				discountText.setText(s.getContent() + " 折");
				// 计算payAmount
				payAmountText.setText(commonUtils
						.multiplyDiscount(selectedName, s.getContent()));
			}
			// content_type=string，直接取content。
			if (s.getContentType().equalsIgnoreCase(
					"string")) {
				discountText.setText(s.getContent());
				payAmountText.setText(selectedName);
			}
		} else {
			// With no sale for this product, the discount is blank and the pay amount stays as the
			// layout set it.
			discountText.setText("");
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	/**
	 * 选择淘米币的金额
	 * 
	 * @param view
	 */
	public void onRadioButtonClicked(View view) {
		// Is the button now checked?
		boolean checked = ((RadioButton) view).isChecked();
		// Check which radio button was clicked
		switch (view.getId()) {
		// When checked, each case unchecks the other button by hand, resets the amount to the full
		// face value, clears the discount and records the new product. The shared pricing below
		// may then override both texts. An unchecked click changes nothing here, but still
		// reprices the current productId.
		case R.id.rb_points_16029:
			if (checked) {
				rbPoints16032.setChecked(false);
				// 支付金额
				payAmountText.setText(rbPoints16029.getText());
				// 隐藏折扣信息
				discountText.setText("");
				productId = "16029";
				selectedName = rbPoints16029.getText().toString();
			}
			break;
		case R.id.rb_points_16032:
			if (checked) {
				rbPoints16029.setChecked(false);
				// 支付金额
				payAmountText.setText(rbPoints16032.getText());
				// 隐藏折扣信息
				discountText.setText("");

				productId = "16032";
				selectedName = rbPoints16032.getText().toString();
			}
			break;
		}
		// 判断Discount信息
		CommonUtils commonUtils = CommonUtils.getInstance();
		// The same pricing rules as in onCreate, now for the product just chosen.
		SaleVo s = CommonUtils.findSaleById(
				initData, productId);
		if (null != s) {
			// content_type=number，显示折扣值，动态计算。
			if (s.getContentType().equalsIgnoreCase(
					"number")) {
				discountText.setText(s.getContent() + " 折");
				// 计算payAmount
				payAmountText.setText(commonUtils
						.multiplyDiscount(selectedName, s.getContent()));
			}
			// content_type=string，直接取content。
			if (s.getContentType().equalsIgnoreCase(
					"string")) {
				discountText.setText(s.getContent());
				payAmountText.setText(selectedName);

			}
		} else {
			// With no sale, the full amount set in the switch above stays as the pay amount.
			discountText.setText("");
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// 清空短信验证码
		smsCodeInput.setText("");
	}

	public void viewOnClick(View v) {
		int id = v.getId();
		if (id == R.id.btnTmPay) {
			final String url = AppConfig.getInstance().getServerUrl()
					+ "charge/takeOrder";
			// 检验
			String targetNum = targetNumberInput.getText().toString();
			// Becomes true only for a non-empty account and a code of exactly six characters. Each
			// failed check shows a toast, and nothing is sent.
			boolean allIsCompleted = false;
			if (null != targetNum && !targetNum.equals("")) {
				if (phoneText.getText().toString() == null) {
					DialogUtil.showToast("支付号码不能为空");
				} else {
					// 获取短信验证码
					String SmsCode = smsCodeInput.getText().toString();
					if (null != SmsCode && !SmsCode.equals("")) {
						if (SmsCode.length() != 6) {
							DialogUtil.showToast("短信验证码必须为六位");
						} else {
							allIsCompleted = true;
						}

					} else {
						DialogUtil.showToast("请输入六位短信验证码");
					}
				}
			} else {
				DialogUtil.showToast("请输入米米号");
			}
			// 所有项都符合条件，发送远程请求
			if (allIsCompleted) {

				DialogUtil.showLoading(this);

				final HashMap<String, Object> params = new HashMap<String, Object>();
				params.put("PhoneNumber", phoneText.getText().toString());
				params.put("SmsValiCode", smsCodeInput.getText().toString()); // 短信验证码
				params.put("ProductId", productId); // 充值ID
				params.put("TargetNumber", targetNumberInput.getText().toString()); // 米米号
				// PayMoney is the amount shown on screen. After a "number" discount it is the
				// multiplied value, not the face value.
				params.put("PayMoney", payAmountText.getText().toString()); // 支付金额
				params.put("SPID", "003");
				params.put("PayMethodId", "1"); // 支付方式ID

				HttpHelper.postXml(url, params,
						new TMcoinsRechargeCallback(this));
			}
		} else if (id == R.id.btn_get_sms) {
			// 获取短信验证码
			getCodeButton.setEnabled(false);
			final String url = AppConfig.getInstance().getServerUrl()
					+ "user/getSMSCode";
			if (phoneText.getText().toString() == null) {
				DialogUtil.showToast("支付号码不能为空");
			} else {
				String amount = payAmountText.getText().toString();
				DialogUtil.showLoadingWithTitle(this, "正在获取短信验证码，请稍后...");
				final HashMap<String, Object> params = new HashMap<String, Object>();
				params.put("PhoneNumber", phoneText.getText().toString());
				// The code request carries only the paying number and the message type, not the
				// product or amount.
				params.put("MessageType", "pay");

				HttpHelper.postXml(url, params,
						new TMcoinsSmsCallback(this));
			}
		} else if (id == R.id.btnTmReturn) {
			// Returns without sending anything. The saved account and the code field are left as
			// they are.
			finish();
		}
	}
}
