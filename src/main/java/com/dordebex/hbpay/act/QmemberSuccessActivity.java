/*
 * Shows the summary of a finished QQ membership order, built from the same extras the confirmation
 * screen receives plus the stored login name. The done button closes the selection and
 * confirmation screens through closeActivity and then finishes this one.
 */
package com.dordebex.hbpay.act;

import static com.dordebex.hbpay.util.CommonUtils.decodeUrlTrimmed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.TextView;

import com.dordebex.hbpay.R;
import com.dordebex.hbpay.ShareActivity;
import com.dordebex.hbpay.util.ActivityHolder;
import com.dordebex.hbpay.util.PrefsUtil;

public class QmemberSuccessActivity extends ShareActivity implements
		OnClickListener {
	private Button doneButton;
	private TextView phoneText, qqNumberText, memberTypeText, monthText,
			payMoneyText;

	private String phoneNumber, qqNumber, monthCode, memberType,
			memberTypeName, payMoney;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.doneButton:
			// 关闭扣款确认页面和QQ会员办理页面
			closeActivity(QmemberActivity.class);
			closeActivity(QmemberConfirmActivity.class);
			// finish runs last, after both earlier screens have been asked to close, so done
			// leaves none of the three screens open.
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		registerRefreshListener(this);
		setContentView(R.layout.activity_qmember_success);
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

		doneButton = (Button) findViewById(R.id.doneButton);
		phoneText = (TextView) findViewById(R.id.phoneText);
		qqNumberText = (TextView) findViewById(R.id.qqNumberText);
		memberTypeText = (TextView) findViewById(R.id.memberTypeText);
		monthText = (TextView) findViewById(R.id.monthText);
		payMoneyText = (TextView) findViewById(R.id.payMoneyText);

		doneButton.setOnClickListener(this);

		Intent intent = getIntent();
		// Reads the same extra keys as QmemberConfirmActivity except "objID"; memberType is read,
		// but the screen shows memberTypeName.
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
		phoneNumber = PrefsUtil.getPref(this, "loginName");

		// The login name is shown as stored, without decoding.
		phoneText.setText(phoneNumber);
		// Uses the same month mapping as the confirmation screen: only "02" and "03" change the
		// one-month default.
		monthText.setText("1个月");
		if (monthCode.equals("02")) {
			monthText.setText("2个月");
		}
		if (monthCode.equals("03")) {
			monthText.setText("3个月");
		}
		memberTypeText.setText(memberTypeName);
		payMoneyText.setText(payMoney + "元");
		qqNumberText.setText(qqNumber);
	}

}
