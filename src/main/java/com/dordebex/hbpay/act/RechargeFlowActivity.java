/*
 * Lets the logged-in user buy a mobile data package in three steps: choose a package, request an
 * SMS verification code, then move on to the confirmation page. onCreate reads the phone number
 * from preferences, preselects the default package from initData, starts the SMS observer and
 * posts a flow/query request. It then wires each button to a listener object that receives this
 * activity. showPackageDialog fetches the recommended list until packageLoaded is true, and after
 * that only reopens loadingDialog; refresh copies the adapter's selection back. requestSmsCode
 * posts flow/apply and onSmsReceived fills the code field from a matching message. submitFlowOrder
 * checks the package, orderId and code before starting RechargeConfirmActivity.
 */
package com.dordebex.hbpay.act;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dordebex.hbpay.R;
import com.dordebex.hbpay.ShareActivity;
import com.dordebex.hbpay.adapter.FlowPackageAdapter;
import com.dordebex.hbpay.core.AppConfig;
import com.dordebex.hbpay.core.DialogUtil;
import com.dordebex.hbpay.core.HttpHelper;
import com.dordebex.hbpay.model.FlowPackageObject;
import com.dordebex.hbpay.model.MessageObject;
import com.dordebex.hbpay.util.ActivityHolder;
import com.dordebex.hbpay.util.PrefsUtil;
import com.dordebex.hbpay.widget.ConfirmDialog;
import com.dordebex.hbpay.widget.Refreshable;

import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 缴费--流量包业务。
 */
public class RechargeFlowActivity extends ShareActivity implements Refreshable {
	String phoneNumber;
	FlowPackageAdapter packageAdapter;
	ListView packageList;
	TextView statusText;
	ProgressBar progressBar;
	EditText codeInput;
	FlowPackageObject selectedPackage;
	Button getCodeButton;
	/**
	 * submitFlowOrder treats null as meaning no SMS code has been requested yet and refuses to
	 * continue.
	 */
	String orderId;
	/**
	 * While false, showPackageDialog asks the server for the package list; once true, it only
	 * reopens the dialog.
	 */
	boolean packageLoaded;
	Timer timer;
	TimerTask timerTask;
	ConfirmDialog loadingDialog;
	private Button pickButton;
	private Button packageButton;
	private Button confirmButton;
	String os;
	Handler handler = new RechargeFlowHandler(this);

	// 选择流量包
	void showPackageDialog() {
		if (packageLoaded) {
			loadingDialog.show();
		} else {
			String url = AppConfig.getInstance().getServerUrl() + "flow/recommend";
			final HashMap<String, Object> params = new HashMap<String, Object>();
			params.put("phoneNumber", phoneNumber);
			params.put("os", os);
			// The values 0 and 8 equal View.VISIBLE and View.GONE. So while the list loads, only
			// the progress part of the dialog is shown.
			loadingDialog.setProgressVisibility(0);
			loadingDialog.setContentVisibility(8);
			loadingDialog.setButtonsVisibility(8);
			loadingDialog.show();
			HttpHelper.postXml(url, params, new FlowPackageListCallback(this));
		}
	}

	// 获取短信验证码
	void requestSmsCode() {
		String url = AppConfig.getInstance().getServerUrl() + "flow/apply";
		// selectedPackage is assigned only in onCreate and refresh. Null here therefore means the
		// adapter returned no selection.
		if (selectedPackage == null) {
			DialogUtil.showToast("请选择充值类型!!");
		} else {
			selectedPackage.getPackagePrice();
			DialogUtil.showLoadingWithTitle(this, "正在获取短信验证码，请稍后...");
			final HashMap<String, Object> params = new HashMap<String, Object>();
			params.put("phoneNumber", phoneNumber);
			params.put("os", os);
			// The package is identified to flow/apply by its code alone, together with the phone
			// number and os.
			params.put("tcCode", selectedPackage.getPackageCode());
			HttpHelper.postXml(url, params, new RechargeFlowSmsCallback(this));
		}
	}

	// 订单支付，转到确认页面
	void submitFlowOrder() {
		// Checks run in order: package, then orderId, then a non-empty code. Each failure shows
		// one toast and stops.
		if (selectedPackage == null) {
			DialogUtil.showToast("请选择流量类型!!");
		} else if (orderId == null) {
			DialogUtil.showToast("请获取验证码!!");
		} else {
			String code = codeInput.getText().toString();
			if (code != null && !code.equalsIgnoreCase("")) {
				// Only the length is checked, so any six characters pass, for example "12345a".
				if (code.length() != 6) {
					DialogUtil.showToast("短信验证码必须为六位");
				} else {
					Bundle bundle = new Bundle();
					// These keys match what RechargeConfirmActivity.onCreate reads. The package
					// price fills both the denomination and the amount, and the typed code travels
					// as objID. The empty productId means the confirm page only shows a tip if a
					// product with id "" exists.
					bundle.putString("RechargeType", getResources().getString(R.string.rechargeTypeFlow));
					bundle.putString("AccoutType", "充值号码：");
					bundle.putString("RechargeAccout", phoneNumber);
					bundle.putString("RechargeDeno", selectedPackage.getPackagePrice());
					bundle.putString("OrderAmout", selectedPackage.getPackagePrice());
					bundle.putString("PayNumber", phoneNumber);
					bundle.putString("objID", code);
					bundle.putString("OrderId", orderId);
					// The whole package is passed as a Serializable so the confirm page can send
					// its name, price, size and code to flow/handle.
					bundle.putSerializable("flowPackage", selectedPackage);
					bundle.putString("productId", "");
					Intent intent = new Intent(this, RechargeConfirmActivity.class);
					intent.putExtras(bundle);
					startActivity(intent);
				}
			} else {
				DialogUtil.showToast("请输入验证码!!");
			}
		}
	}

	@Override
	public final void onSmsReceived(List<MessageObject> msgs) {
		// The loop stops at the first message that matches both the sender and the pattern; later
		// messages in the same batch are ignored.
		for (MessageObject msg : msgs) {
			// 验证短信发送号码
			String senderNumber = msg.getAddress();
			String messageBody = msg.getContent();

			// A null sender or body becomes "", so the comparisons below cannot throw. An empty
			// sender fails the number check.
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
			if (!senderNumber.equalsIgnoreCase("10001"))
				continue;

			// 解析短信内容
			Pattern p = Pattern
					.compile("^尊敬的用户.*验证码\\D*(\\d+)\\D*$");
			Matcher m = p.matcher(messageBody);

			if (!m.find())
				continue;

			String value = m.group(1);
			codeInput.setText(value.trim());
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

		registerActivity(this);
		// The dialog is created once, before the layout is set, and reused for the activity's
		// lifetime by showPackageDialog and refresh.
		loadingDialog = ConfirmDialog.show(this, "选择流量包类型", null,
				null, null, null, null);
		packageLoaded = false;
		setContentView(R.layout.recharge_action_flow);
		ActivityHolder.setActivity(this);
		setTitleBarEnabled(true);
		if (isTitleBarEnabled()) {
			initTitleBar();
			setBackButtonVisibility(0);
			// 显示logo
			showLogo();
			setTitleText("流量包");
			showHomeButton();
			setHomeButtonImage(R.drawable.go_home_selector);
		}

		// Built once and sent with every request from this page. For example, release "9" gives
		// "android9".
		os = "android" + Build.VERSION.RELEASE;
		// The login number is used both as the number being charged and as the number receiving
		// the package.
		phoneNumber = PrefsUtil.getPref(this, "loginName");
		packageButton = (Button) findViewById(R.id.flow_package);
		confirmButton = (Button) findViewById(R.id.flow_btn_pay);
		codeInput = (EditText) findViewById(R.id.flow_code_input);
		getCodeButton = (Button) findViewById(R.id.flow_get_code);
		progressBar = (ProgressBar) findViewById(R.id.flow_progress);
		statusText = (TextView) findViewById(R.id.flow_status);
		packageList = (ListView) findViewById(R.id.flow_package_list);
		pickButton = (Button) findViewById(R.id.btnBack);
		startSmsObserver();
		// 选择的流量包的默认值
		selectedPackage = new FlowPackageObject();
		selectedPackage.setPackageCode(initData.getFlowPackageInfo()
				.getFlowPackageCode());
		selectedPackage.setPackageName(initData.getFlowPackageInfo()
				.getFlowPackageName());
		selectedPackage.setPackageSize(initData.getFlowPackageInfo()
				.getFlowPackageSize());
		selectedPackage.setPackagePrice(initData.getFlowPackageInfo()
				.getFlowPackagePrice());
		packageButton.setText(selectedPackage.getPackageName());

		loadingDialog.setCanceledOnTouchOutside(false);

		timer = new Timer();

		packageList.setBackgroundColor(Color.WHITE);
		// The inline package list starts hidden.
		packageList.setVisibility(View.GONE);

		// 流量包查询
		final String url = AppConfig.getInstance().getServerUrl() + "flow/query";

		// Progress and status are shown while flow/query runs; RechargeFlowQueryCallback receives
		// this activity.
		progressBar.setVisibility(View.VISIBLE);
		statusText.setVisibility(View.VISIBLE);

		final HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("phoneNumber", phoneNumber);
		params.put("os", os);

		HttpHelper.postXml(url, params,
				new RechargeFlowQueryCallback(this));
		// 返回
		pickButton.setOnClickListener(new FinishClickListener(this));
		// 选择流量包
		packageButton.setOnClickListener(new FlowQueryClickListener(this));
		// 获取短信验证码
		getCodeButton.setOnClickListener(new FlowCodeClickListener(this));
		// 订单支付
		confirmButton.setOnClickListener(new FlowSubmitClickListener(this));

	}

	@Override
	public void onDestroy() {
		// Dismissing and clearing the dialog here keeps its window from outliving the destroyed
		// activity.
		if (loadingDialog != null) {
			loadingDialog.dismiss();
			loadingDialog = null;
		}
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public final void refresh() {
		// Takes the adapter's current pick, then hides the dialog rather than dismissing it so it
		// can be shown again, and puts the new name on the package button.
		selectedPackage = packageAdapter.getSelected();
		loadingDialog.hide();
		packageButton.setText(selectedPackage.getPackageName());
	}
}
