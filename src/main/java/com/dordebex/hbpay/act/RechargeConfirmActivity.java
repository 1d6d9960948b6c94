/*
 * Shows a recharge or monthly order for the user to confirm, then submits it to the server.
 * onCreate copies the order fields from the intent extras into instance fields and labels the page
 * and pay button as recharge or monthly, based on the business type. It then fills the detail rows
 * and shows an optional tip taken from the product in initData that matches productId. A tap on
 * the pay button makes viewOnClick choose an endpoint by the same business type. The flow type
 * posts its own package parameters with RechargeFlowCallback; every other type goes through
 * submitOrder with RechargeConfirmCallback.
 */
package com.dordebex.hbpay.act;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dordebex.hbpay.BaseActivity;
import com.dordebex.hbpay.R;
import com.dordebex.hbpay.core.AppConfig;
import com.dordebex.hbpay.core.DialogUtil;
import com.dordebex.hbpay.core.HttpHelper;
import com.dordebex.hbpay.model.FlowPackageObject;
import com.dordebex.hbpay.util.ActivityHolder;
import com.dordebex.hbpay.util.CommonUtils;
import com.dordebex.hbpay.vo.ProductVo;

import java.util.HashMap;

/**
 * 充值支付转向的页面
 */
public class RechargeConfirmActivity extends BaseActivity {
	private TextView titleText;
	private LinearLayout qhyLayout;
	private String orderId;// 充值订单号
	private String objId;
	String rechargeType; // 充值业务名称
	String accountType; // 充值账户类型
	String rechargeAccount; // 充值帐号
	String rechargeDenomination; // 充值面额
	String orderAmount; // 支付金额
	String payTypeLabel;
	String payNumber; // 支付号码
	String qhyType; // 全行业类型
	private String productId; // 充值业务ID
	/**
	 * Static, so one value is shared by all instances of this page and outlives any single one.
	 */
	private static Class<?> returnActivity; // 结果页返回的充值页面

	/**
	 * Overwrites the shared value, so the latest call wins.
	 */
	static void setReturnActivity(Class<?> activityClass) {
		returnActivity = activityClass;
	}

	@Override
	public void onBackPressed() {
		// Back only closes this page and returns to the page that started it, with no prompt.
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.recharge_confirm);
		ActivityHolder.setActivity(this);

		Bundle extras = getIntent().getExtras();
		// With no extras there is no order to show, so the page closes at once and the fields stay
		// null.
		if (null == extras) {
			finish();
		} else {
			// The extra keys keep their existing spellings (AccoutType, RechargeAccout,
			// OrderAmout). A sender such as RechargeFlowActivity.submitFlowOrder must use exactly
			// these keys.
			rechargeType = extras.getString("RechargeType");
			orderId = extras.getString("OrderId");
			accountType = extras.getString("AccoutType");
			rechargeAccount = extras.getString("RechargeAccout");
			rechargeDenomination = extras.getString("RechargeDeno");
			orderAmount = extras.getString("OrderAmout");
			objId = extras.getString("objID");
			payNumber = extras.getString("PayNumber");
			// A missing or empty productId becomes "", so the product lookup below always gets a
			// non-null id.
			productId = TextUtils.isEmpty(extras.getString("productId")) ? ""
					: extras.getString("productId");
			// 页面title
			titleText = (TextView) findViewById(R.id.baseTitleLabel);
			// 充值
			if (rechargeType.equals(getResources().getString(
					R.string.rechargeTypeMobile))
					|| rechargeType.equals(getResources().getString(
							R.string.rechargeTypeUnicom))
					|| rechargeType.equals(getResources().getString(
							R.string.rechargeTypeTelecom))
					|| rechargeType.equals(getResources().getString(
							R.string.rechargeTypeFlow))) {
				// The three carrier types and the flow type count as a one-off recharge.
				// payTypeLabel, set here, later becomes the pay button text.
				titleText.setText(R.string.rechargeConfirmTitle);
				payTypeLabel = "充值";
				TextView textDeno = (TextView) findViewById(R.id.valueType);
				textDeno.setText("充值面额：");
			} else {
				// 包月
				titleText.setText(R.string.rechargeMonthConfirmTitle);
				// Every other business type, including the QQ and QHY types handled in
				// viewOnClick, is treated as monthly.
				payTypeLabel = "包月";
				TextView textDeno = (TextView) findViewById(R.id.valueType);
				textDeno.setText("包月面额：");
			}

			// 全行业标签
			if (rechargeType.equals(getResources().getString(
					R.string.rechargeTypeQHY))) {
				// The QHY row is revealed only for that type. qhyType is read from the extras only
				// here, so it stays null for every other type.
				qhyLayout = (LinearLayout) findViewById(R.id.layoutQhyType);
				qhyLayout.setVisibility(View.VISIBLE);
				qhyType = extras.getString("QhyType");
				TextView textQhyType = (TextView) findViewById(R.id.qhyType);
				textQhyType.setText(qhyType);
			}

			Button payBtn = (Button) findViewById(R.id.btnPay);
			payBtn.setText(payTypeLabel);

			TextView text = (TextView) findViewById(R.id.rechargeType);
			text.setText(rechargeType);
			text = (TextView) findViewById(R.id.accoutType);
			text.setText(accountType);
			text = (TextView) findViewById(R.id.rechargeAccout);
			text.setText(rechargeAccount);
			text = (TextView) findViewById(R.id.rechargeDeno);
			text.setText(rechargeDenomination);
			text = (TextView) findViewById(R.id.orderAmout);
			text.setText(orderAmount);
			text = (TextView) findViewById(R.id.payNumber);
			text.setText(payNumber);

			// 提示区
			TextView tipTitle = (TextView) findViewById(R.id.confirm_tipcontent);
			CommonUtils commonUtils = CommonUtils.getInstance();
			// Looks the product up in initData, which is inherited from BaseActivity. Only a found
			// product with non-empty tip text makes the tip area visible.
			ProductVo p = CommonUtils.findProductById(
					initData,
					productId);
			// The tip's parent layout is the one toggled, so the whole tip area, including its
			// title, disappears when there is no tip text.
			LinearLayout par = (LinearLayout) tipTitle.getParent();
			if (null != p && !TextUtils.isEmpty(p.getConfirmTipContent())) {
				par.setVisibility(View.VISIBLE);
				tipTitle.setVisibility(View.VISIBLE);
				tipTitle.setText(p.getConfirmTipContent());
			} else {
				par.setVisibility(View.GONE);
			}
		}
	}

	public void viewOnClick(View v) {
		int id = v.getId();
		if (id == R.id.btnReturn) {
			finish();
		} else if (id == R.id.btnPay) {
			// The endpoint is chosen by comparing rechargeType with string resources in this
			// order: QQ, then QHY, then flow. Anything else falls back to charge/pay.
			if (rechargeType.equals(getResources().getString(
					R.string.rechargeTypeQQ))) {
				// QQ包月充值
				String requestUrl = AppConfig.getInstance().getServerUrl()
						+ "charge/payQQPerMonth";
				submitOrder(requestUrl);
			} else if (rechargeType.equals(getResources().getString(
					R.string.rechargeTypeQHY))) {
				// 全行业包月充值
				String requestUrl = AppConfig.getInstance().getServerUrl() + "charge/payQQVIP";
				submitOrder(requestUrl);

			} else if (rechargeType.equals(getResources().getString(
					R.string.rechargeTypeFlow))) {
				// 流量包月充值
				String requestUrl = AppConfig.getInstance().getServerUrl() + "flow/handle";
				// The flow branch reads the package straight from the intent rather than from the
				// fields set in onCreate. RechargeFlowActivity stores it under "flowPackage".
				FlowPackageObject flowPackageObject = (FlowPackageObject) getIntent()
						.getSerializableExtra("flowPackage");

				final HashMap<String, Object> params = new HashMap<String, Object>();
				params.put("phoneNumber", payNumber);
				// Built the same way as the os field in RechargeFlowActivity. For example, release
				// "9" gives "android9".
				params.put("os", "android" + Build.VERSION.RELEASE);
				// In the flow case, objId holds the SMS code the user typed (RechargeFlowActivity
				// passes it as objID), so it is sent as verifyCode.
				params.put("verifyCode", objId);
				params.put("orderNo", orderId);
				params.put("packageName",
						flowPackageObject.getPackageName());
				params.put("packagePrice",
						flowPackageObject.getPackagePrice());
				params.put("packageSize",
						flowPackageObject.getPackageSize());
				params.put("packageCode",
						flowPackageObject.getPackageCode());

				// The loading dialog is shown just before the request starts.
				DialogUtil.showLoading(this);

				HttpHelper.postXml(requestUrl, params,
						new RechargeFlowCallback(this));

			} else {
				String requestUrl = AppConfig.getInstance().getServerUrl() + "charge/pay";
				submitOrder(requestUrl);
			}
		}
	}

	// 充值提交订单
	private void submitOrder(String requestUrl) {
		DialogUtil.showLoading(this);

		final HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("PhoneNumber", payNumber);
		// Here objId is sent as ProductId, whereas the flow branch sends the same field as
		// verifyCode.
		params.put("ProductId", objId);
		params.put("TargetNumber", rechargeAccount);
		params.put("PayMoney", orderAmount);
		// SPID and PayMethodId are fixed values, sent the same way with every order from this
		// method.
		params.put("SPID", "003");
		params.put("OrderId", orderId);
		params.put("PayMethodId", "1");
		// 充值提交订单
		HttpHelper.postXml(requestUrl, params,
				new RechargeConfirmCallback(this));
	}
}
