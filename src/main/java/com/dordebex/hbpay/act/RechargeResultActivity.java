/*
 * Shows the outcome of a submitted recharge or monthly order, built only from intent extras.
 * onCreate copies the same detail fields the confirm page shows, plus Result and ResultInfo, and
 * rewrites one success message. It then picks the recharge or monthly title and shows the status
 * area only for the three listed failure results. viewOnClick either closes the page, opens the
 * lottery page, or opens the dialer with the hotline number.
 */
package com.dordebex.hbpay.act;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dordebex.hbpay.BaseActivity;
import com.dordebex.hbpay.R;

/**
 * 充值提交后结果
 */
public class RechargeResultActivity extends BaseActivity {
	private TextView titleText;
	private LinearLayout qhyLayout;
	private String rechargeType; // 充值业务名称
	private String accountType; // 充值账户类型
	private String rechargeAccount; // 充值帐号
	private String rechargeDenomination; // 充值面额
	private String orderAmount; // 支付金额
	private String payNumber; // 支付号码
	private String result;
	private String resultInfo;
	private LinearLayout statusLayout;
	private Button lotteryButton;

	@Override
	public void onBackPressed() {
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.recharge_result);

		Bundle extras = getIntent().getExtras();
		// Without extras nothing can be shown, so the page closes at once.
		if (extras == null) {
			finish();
		} else {
			rechargeType = extras.getString("RechargeType");
			accountType = extras.getString("AccoutType");
			rechargeAccount = extras.getString("RechargeAccout");
			rechargeDenomination = extras.getString("RechargeDeno");
			orderAmount = extras.getString("OrderAmout");
			payNumber = extras.getString("PayNumber");
			result = extras.getString("Result");
			resultInfo = extras.getString("ResultInfo");

			// 包月成功时改为提示订单已提交
			if (resultInfo.equalsIgnoreCase("包月成功")) {
				resultInfo = "包月订单提交成功";
			}

			// 页面title
			titleText = (TextView) findViewById(R.id.baseTitleLabel);

			lotteryButton = (Button) findViewById(R.id.btnCheckLottery);

			// The lottery button stays visible for every result message except 申请成功.
			if (resultInfo.equalsIgnoreCase("申请成功")) {
				lotteryButton.setVisibility(View.GONE);
			}

			// 充值
			if (rechargeType.equals(getResources().getString(
					R.string.rechargeTypeMobile))
					|| rechargeType.equals(getResources().getString(
							R.string.rechargeTypeUnicom))
					|| rechargeType.equals(getResources().getString(
							R.string.rechargeTypeTelecom))
					|| rechargeType.equals(getResources().getString(
							R.string.rechargeTypeFlow))) {
				// Same type rule as the confirm page: the three carrier types and the flow type
				// get the recharge title, and every other type gets the monthly title.
				titleText.setText(R.string.rechargeResultTitle);
				TextView textDeno = (TextView) findViewById(R.id.valueType);
				textDeno.setText("充值面额：");
			} else {
				// 包月
				titleText.setText(R.string.rechargeMonthResultTitle);
				TextView textDeno = (TextView) findViewById(R.id.valueType);
				textDeno.setText("包月面额：");
			}

			// 全行业标签
			if (rechargeType.equals(getResources().getString(
					R.string.rechargeTypeQHY))) {
				// The QHY row appears only for that type. Its value is read straight from the
				// extras rather than kept in a field.
				qhyLayout = (LinearLayout) findViewById(R.id.layoutQhyType);
				qhyLayout.setVisibility(View.VISIBLE);
				String qhyType = extras.getString("QhyType");
				TextView textQhyType = (TextView) findViewById(R.id.qhyType);
				textQhyType.setText(qhyType);
			}
			statusLayout = (LinearLayout) findViewById(R.id.rechargeStatusLayout);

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
			text = (TextView) findViewById(R.id.rechargeResult);
			text.setText(resultInfo);

			// The status area depends on Result, not on ResultInfo. Any Result other than these
			// three exact strings hides it.
			if (result.equals("充值失败") || result.equals("包月失败")
					|| result.equals("取消包月失败")) {
				// 充值失败
				statusLayout.setVisibility(View.VISIBLE);
			} else {
				statusLayout.setVisibility(View.GONE);
			}
		}
	}

	public void viewOnClick(View v) {
		int id = v.getId();
		if (id == R.id.btnResultReturn) {
			finish();
		} else if (id == R.id.btnCheckLottery) {
			// Finishing after starting the lottery page means Back from there skips this result
			// page.
			Intent intent = new Intent(this, LotteryMainActivity.class);
			startActivity(intent);
			finish();
		} else if (id == R.id.hotlineButton) {
			// 拨打客服电话
			Uri telUri = Uri.parse("tel:5550100");
			// ACTION_DIAL only fills in the dialer, and the user still places the call, so no call
			// permission is needed.
			Intent dialIntent = new Intent(Intent.ACTION_DIAL, telUri);
			startActivity(dialIntent);
		}
	}
}
