/*
 * Screen for ordering a monthly QQ membership paid from the logged-in phone number. onCreate fills
 * the form from stored preferences, including the saved JSON that updatePrice later hands to
 * HttpClient.queryDiscount. viewOnClick routes every button. The type and amount buttons open
 * dialogs whose listeners receive this activity and the label text, the SMS button posts a code
 * request, and the next button validates the form and posts the order, with SmsCodeCallback or
 * PayCallback receiving the reply. memberType and faceValue hold "0" until chosen, and both
 * updatePrice and the order step do nothing while either is still "0".
 */
package com.dordebex.hbpay.act;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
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
import com.dordebex.hbpay.widget.DialogBuilder;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class RechargeQhymonthActivity extends BaseActivity {

	/**
	 * 基本价格
	 */
	String basePrice = "0";
	/**
	 * 产品编号前缀
	 */
	String productPrefix = "160600";
	/**
	 * 弹窗
	 */
	Dialog hyDialog;

	/**
	 * Built as productPrefix + memberType + faceValue, both in updatePrice and again just before
	 * the order is posted.
	 */
	String productId;

	/**
	 * "0" is the not-chosen marker that updatePrice and the next button both check for.
	 */
	String memberType = "0";

	/**
	 * Same "0" convention as memberType: the amount has not been picked yet.
	 */
	String faceValue = "0";

	/**
	 * 已存储的json数据
	 */
	String jsonData;
	
	/**
	 * Shows the stored loginName and is read as the paying phone number for both the SMS request
	 * and the order.
	 */
	TextView payNumber;
	
	private TextView promptText;

	private TextView bannerTitle;

	Button smsCodeButton;
	
	EditText qqNumberInput;
	
	/**
	 * 短信验证码输入框
	 */
	private EditText smsCodeInput;
	
	/**
	 * 计时器
	 */
	Timer timer;
	
	
	
	/**
	 * 计时器任务
	 */
	TimerTask timerTask;
	
	
	/**
	 *消息处理器
	 */
	Handler handler = new MessageHandler(RechargeQhymonthActivity.this);
	
	
	
	
	Button hyTypeButton,hyAmountButton;

	/**
	 * marketingInfo shows the discount text, and choosePrice shows the amount that the order later
	 * sends as PayMoney.
	 */
	TextView marketingInfo,choosePrice;
	/**
	 * 计时秒
	 */
	int SMSsecond = 60;

	/**
	 * 会员类型和面额都已选择时，更新折扣信息和支付金额
	 */
	void updatePrice() {
		// Nothing is recomputed until both selections exist, so picking only one leaves
		// choosePrice unchanged.
		if (!faceValue.equals("0") && !memberType.equals("0")) {
			// Plain string concatenation: for example, memberType "2" and faceValue "3" give
			// "16060023".
			productId = this.productPrefix + memberType + faceValue;
			String discount = HttpClient.queryDiscount(productId, jsonData);
			double discountValue;
			// A null result or "10" (ten tenths, full price) clears the marketing text. Any other
			// value is shown as a discount and parsed, and Double.parseDouble throws
			// NumberFormatException if it is not numeric.
			if (discount != null && !discount.equals("10")) {
				marketingInfo.setText(discount + " 折");
				discountValue = Double.parseDouble(discount);
			} else {
				marketingInfo.setText("");
				discountValue = 0.0;
			}
			String price = basePrice;
			// The discount is expressed in tenths, so with a discount of 8 and a base price of 20
			// the amount is 8 * 20 / 10 = 16, rounded to cents. With no discount the base price
			// string is shown unchanged.
			String payMoney = discountValue != 0.0
					? CommonUtils.formatNumber(discountValue * Double.parseDouble(price) / 10.0, "0.##") : price;
			choosePrice.setText(payMoney);
		}
	}
	
	@Override
	public void onBackPressed() {
		this.finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		addActivity(RechargeQhymonthActivity.this);
		
		setContentView(R.layout.recharge_qhymonth);
		ActivityHolder.setActivity(this);
		bannerTitle = (TextView) this.findViewById(R.id.banner_title);
		bannerTitle.setText(R.string.q_hymonth_by); 
		
		hyTypeButton = (Button) this.findViewById(R.id.chooseHyType);
		hyAmountButton = (Button) this.findViewById(R.id.chooseHyAmount);
		
		marketingInfo = (TextView) this.findViewById(R.id.tvMarketingInfo);
		choosePrice = (TextView) this.findViewById(R.id.tvChoosePrice);
		
		payNumber = (TextView) this.findViewById(R.id.tvPayNumber);
		smsCodeButton = (Button) this.findViewById(R.id.btnSmsVeriCode);
		
		qqNumberInput = (EditText) this.findViewById(R.id.etQQnumber);
		smsCodeInput = (EditText) this.findViewById(R.id.PaySmsCode);
		promptText = (TextView) this.findViewById(R.id.textViewTS1);
		
		// A previously stored QQ number prefills the target field, and a null or empty preference
		// leaves the field as laid out.
		String  qqNumber = PrefsUtil.getPref(RechargeQhymonthActivity.this, "qqNumber");
		
		if (qqNumber != null && qqNumber.length() > 0) {
			// 默认显示已存储的qq号码
			this.qqNumberInput.setText(qqNumber);
		}
		String loginName = PrefsUtil.getPref(RechargeQhymonthActivity.this, "loginName");
		
		payNumber.setText(loginName);
		
		//提示信息
		jsonData = PrefsUtil.getPref(RechargeQhymonthActivity.this, "json");
		
		JSONResponse json = JsonResponseParser.parseJson(jsonData);
		// QBPrompt replaces the prompt text only when the key is present and its string form is
		// non-empty.
		if(json.getObject("QBPrompt")!=null) {
		String QBPrompt = json.getObject("QBPrompt").toString();
		if (!QBPrompt.equals("")) {
			promptText.setText(QBPrompt);
		}
		}
				
	}

	public void onRadioButtonClicked(View view) {

	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	public void viewOnClick(View view) {

		// flag becomes true only when every check below passes, and it alone gates the order
		// request.
		boolean flag = false;
		switch (view.getId()) {
		// 充值QQ会员包月的下一步按钮
		case R.id.qhymonthNextBtn: {

			String OneNet = AppConfig.getInstance().getBaseUrl() + "charge/takeQQVIPOrder";
			
			
			// Checks run in the order type, amount, QQ number, QQ format, phone and SMS code, and
			// only the first failure is reported as a toast.
			if (memberType.equals("0")) {
				DialogUtil.showToast("请选择会员类型");
			} else if (faceValue.equals("0")) {
				DialogUtil.showToast("请选择面额");
			}else {
				String  qqNumber = qqNumberInput.getText().toString();
				if (qqNumber == null || qqNumber.equals("")) {
					DialogUtil.showToast("请输入QQ号码");
					
				} else if (!InputValidator.isQqOrEmail(qqNumber)) {
					DialogUtil.showToast("QQ号码格式不正确");
				} else {
					// 手机号码
					String phoneNumber = payNumber.getText().toString();
					
					if(phoneNumber == null) {
						DialogUtil.showToast("支付号码不能为空");
					}else {
						String SMSCode = smsCodeInput.getText().toString();
						if (SMSCode == null || SMSCode.equals("")) {
							DialogUtil.showToast("请输入六位短信验证码");
						} else if (SMSCode.length() != 6) {
							DialogUtil.showToast("短信验证码必须为六位");
						}else {
						flag = true;
						}
						}
				}
			}
			if (flag) {
				// A loading dialog is shown before the post is started.
				DialogUtil.showLoading(RechargeQhymonthActivity.this);
				// 号码
				String regPhoneNumber = payNumber.getText().toString();
				String SmsCode = smsCodeInput.getText().toString();
				
				Map<String, Object> params = new HashMap<String, Object>();
				params.put("PhoneNumber",regPhoneNumber);
				params.put("SmsValiCode",SmsCode);
				// productId is rebuilt here, so the order does not rely on updatePrice having run.
				productId = this.productPrefix+memberType+faceValue;
				params.put("ProductId",productId);
				String tareMobile = qqNumberInput.getText().toString();
				params.put("TargetNumber",tareMobile);
				// The amount is taken from the displayed price text rather than recalculated, so
				// it is whatever updatePrice last wrote there.
				String payMoney = choosePrice.getText().toString();
				params.put("PayMoney", payMoney);
				// Fixed SPID and PayMethodId values go with every order.
				params.put("SPID", "003");
				params.put("PayMethodId", "1");
				
				HttpHelper.postXml(OneNet, params, new PayCallback(RechargeQhymonthActivity.this));
			}
			break;
		}
		
		case R.id.btnSmsVeriCode:
			// The button is disabled before the phone check, so it ends up disabled in both
			// branches.
			smsCodeButton.setEnabled(false);
			String URL = AppConfig.getInstance().getBaseUrl() + "user/getSMSCode";
			
			String phoneNumber = payNumber.getText().toString();
			if(phoneNumber == null){
				DialogUtil.showToast("支付号码不能为空");
			}else{
			
			// Requests a "pay" type SMS code for the displayed phone number, and SmsCodeCallback
			// receives the response.
			DialogUtil.showLoadingWithTitle(RechargeQhymonthActivity.this, "正在获取短信验证码，请稍后...");
			
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("PhoneNumber", phoneNumber);
			params.put("MessageType","pay");
			
			HttpHelper.postXml(URL, params, new SmsCodeCallback(RechargeQhymonthActivity.this));
			}
			break;
		// 选择会员类型的按钮
		 case R.id.chooseHyType:
			// Builds the type picker from hytype_list. Each of the seven rows gets its own
			// listener class together with that row's label text.
			DialogBuilder builder = new DialogBuilder(this);
			builder.setTitle("选择会员类型");
			builder.setButtons();
			builder.setDefaults();
			View view1 = View.inflate(this, R.layout.hytype_list, null);

			String hyTypeCJ = (String) ((TextView) view1
					.findViewById(R.id.hyTypeCJ)).getText();
			RelativeLayout rlhyTypeCJ = (RelativeLayout) view1
					.findViewById(R.id.rlhyTypeCJ);
			rlhyTypeCJ.setOnClickListener(new CjTypeListener(this,hyTypeCJ));

			String hyTypeHY = (String) ((TextView) view1
					.findViewById(R.id.hyTypeHY)).getText();
			RelativeLayout rlhyTypeHY = (RelativeLayout) view1
					.findViewById(R.id.rlhyTypeHY);
			rlhyTypeHY.setOnClickListener(new HyTypeListener( this,hyTypeHY));
			String hyTypeLZ = (String) ((TextView) view1
					.findViewById(R.id.hyTypeLZ)).getText();
			RelativeLayout rlhyTypeLZ = (RelativeLayout) view1
					.findViewById(R.id.rlhyTypeLZ);
			rlhyTypeLZ.setOnClickListener(new LzTypeListener(this,hyTypeLZ));
			String hyTypeHZ = (String) ((TextView) view1
					.findViewById(R.id.hyTypeHZ)).getText();
			RelativeLayout rlhyTypeHZ = (RelativeLayout) view1
					.findViewById(R.id.rlhyTypeHZ);
			rlhyTypeHZ.setOnClickListener(new HzTypeListener(this, hyTypeHZ));
			String hyTypeRedZ = (String) ((TextView) view1
					.findViewById(R.id.hyTypeRedZ)).getText();
			RelativeLayout rlhyTypeRedZ = (RelativeLayout) view1
					.findViewById(R.id.rlhyTypeRedZ);
			rlhyTypeRedZ.setOnClickListener(new RedZTypeListener(this,hyTypeRedZ));

			String hyTypeVIP = (String) ((TextView) view1
					.findViewById(R.id.hyTypeVIP)).getText();
			RelativeLayout rlhyTypeVIP = (RelativeLayout) view1
					.findViewById(R.id.rlhyTypeVIP);
			rlhyTypeVIP.setOnClickListener(new VipTypeListener(this, hyTypeVIP));

			String hyTypeMZ = (String) ((TextView) view1
					.findViewById(R.id.hyTypeMZ)).getText();
			RelativeLayout rlhyTypeMZ = (RelativeLayout) view1
					.findViewById(R.id.rlhyTypeMZ);
			rlhyTypeMZ.setOnClickListener(new MzTypeListener( this,hyTypeMZ));

			builder.setView(view1);
			// 创建弹出对话框
			hyDialog = builder.create();

			hyDialog.show();
			break;

		// 选择会员面额的按钮
		case R.id.chooseHyAmount:
			// Amount picker: three buttons, each passing its own label to its own listener.
			DialogBuilder builder2 = new DialogBuilder(this);
			builder2.setTitle("选择面额");
			builder2.setButtons();
			builder2.setDefaults();

			View view2 = View.inflate(this, R.layout.hyamount_list, null);
			Button hyAmountOne = (Button) view2.findViewById(R.id.hyAmountOne);
			String AmountOne = (String) hyAmountOne.getText();
			hyAmountOne.setOnClickListener(new AmountOneListener(this, AmountOne));

			Button hyAmountTwo = (Button) view2.findViewById(R.id.hyAmountTwo);
			String AmountTwo = (String) hyAmountTwo.getText();
			hyAmountTwo.setOnClickListener(new AmountTwoListener(this, AmountTwo));

			Button hyAmountThree = (Button) view2
					.findViewById(R.id.hyAmountThree);
			String AmountThree = (String) hyAmountThree.getText();
			hyAmountThree.setOnClickListener(new AmountThreeListener(this,
					AmountThree));

			builder2.setView(view2);
			// 创建弹出对话框
			hyDialog = builder2.create();

			hyDialog.show();
			break;
		// Cancel closes the screen, as the back key does.
		case R.id.qhymonthCancelBtn:
			this.finish();
			break;

		}
	}

	
}
