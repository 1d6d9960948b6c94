/*
 * Result screen shown after a monthly-plan action. It shows the account, QQ number, price and
 * money from the intent. A monthOp of "HANDLE", in any case, shows the submit message; any other
 * value shows the cancel message and hides the fee rows. The OK button passes the cancel and
 * handle activity classes to finishActivities and then finishes this screen.
 */
package com.dordebex.hbpay.act;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dordebex.hbpay.R;
import com.dordebex.hbpay.ShareActivity;
import com.dordebex.hbpay.util.ActivityHolder;
import com.dordebex.hbpay.util.CommonUtils;
import com.dordebex.hbpay.util.PrefsUtil;

public class QmonthSuccessActivity extends ShareActivity implements View.OnClickListener {
	private Button okButton;
	private TextView resultText, accountText, qqText, priceText, moneyText;
	
	private String monthOp;
	private String qqNumber;
	private String qqPrice;
	private String payMoney;
	private String loginName;
	
	
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.btnOk:
			
			//关闭挂起的取消及提交窗口
			finishActivities(QmonthCancelActivity.class);
			// Both classes are passed to finishActivities before this screen finishes.
			finishActivities(QmonthHandleActivity.class);
			this.finish();
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addActivity(this);
		setContentView(R.layout.qmonth_success_activity);
		ActivityHolder.setActivity(this);
		setCustomTitle(true);

		// 初始化标题栏控件
		if (isCustomTitle()) {
			initLeftButton();
			setLeftButtonVisibility(0);
			initTitle();
			setTitleText("Q币包月");
			initRightButton();
			setRightButtonImage(R.drawable.v9_back_icon_change);
		}
		setShareButtonVisible(false);
		

		okButton=(Button)findViewById(R.id.btnOk);
		
		resultText=(TextView)findViewById(R.id.resultText);
		accountText=(TextView)findViewById(R.id.phoneText);
		qqText=(TextView)findViewById(R.id.qqText);
		priceText=(TextView)findViewById(R.id.priceText);
		moneyText=(TextView)findViewById(R.id.moneyText);

		okButton.setOnClickListener(this);
		
		Intent intent=getIntent();
		// monthOp picks the message below. The other extras only fill text fields.
		monthOp=CommonUtils.decodeUrlTrimmed(intent.getStringExtra("monthOp"));
		qqNumber=CommonUtils.decodeUrlTrimmed(intent.getStringExtra("qqNumber"));
		qqPrice=CommonUtils.decodeUrlTrimmed(intent.getStringExtra("qqPrice"));
		payMoney=CommonUtils.decodeUrlTrimmed(intent.getStringExtra("payMoney"));
		loginName=PrefsUtil.getPref(this, "loginName");
		
		accountText.setText(loginName);
		priceText.setText(qqPrice);
		// The unit 元 is appended here, so a payMoney of "30" shows as "30元".
		moneyText.setText(payMoney+"元");
		qqText.setText(qqNumber);
		
		// For example, "handle" also counts as HANDLE, while "CANCEL" or any other value takes the
		// else branch.
		if(monthOp.equalsIgnoreCase("HANDLE")){
			resultText.setText("包月信息提交成功！");
		}else{
			resultText.setText("包月取消成功！");
			// The fee label, the amount and tvOne are hidden together, so a cancel shows no money
			// row.
			findViewById(R.id.tvMonthFee).setVisibility(View.GONE);
			findViewById(R.id.moneyText).setVisibility(View.GONE);
			findViewById(R.id.tvOne).setVisibility(View.GONE);
		}
		
	
	}

}
