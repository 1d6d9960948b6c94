/*
 * Shows the result screen of a completed coin top-up, with the account name from preferences and
 * the number, count and price from the intent extras. Its single button closes QcoinActivity and
 * QcoinConfirmActivity by class and then finishes this screen, which ends the whole flow at once.
 */
package com.dordebex.hbpay.act;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dordebex.hbpay.R;
import com.dordebex.hbpay.ShareActivity;
import com.dordebex.hbpay.util.CommonUtils;
import com.dordebex.hbpay.util.PrefsUtil;
import com.dordebex.hbpay.util.ActivityHolder;

public class QcoinSuccessActivity extends ShareActivity implements View.OnClickListener {

	private Button doneButton;
	private TextView loginLabel;
	private TextView qqLabel;
	private TextView countLabel;
	private TextView moneyLabel;
	
	private String loginName;
	private String qqNumber;
	private String qqCount;
	private String payMoney;
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			// Closing both earlier screens before finishing means back navigation does not return
			// into the completed order flow.
			case R.id.btn_goback_from_qcoin: {
				closeActivity(QcoinActivity.class);
				closeActivity(QcoinConfirmActivity.class);
				finish();
				break;
			}
			default: break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		addActivity(this);
		setContentView(R.layout.qcoin_activity_success);
		
		ActivityHolder.setActivity(this);
		
		showHeader(true);
		if (isHeaderShown()) {
			initHeaderLeft();
			setHeaderRightType(0);
			initHeaderRight();
			setHeaderTitle("Q币直充");
			initHeaderTitle();
			setNavIcon(R.drawable.menu_drawable_qrecharge);
		}
		showBottomMenu(false);
		
		doneButton = (Button) findViewById(R.id.btn_goback_from_qcoin);
		loginLabel = (TextView) findViewById(R.id.label_charge_face_value1);
		qqLabel = (TextView) findViewById(R.id.label_charge_face_value2);
		countLabel = (TextView) findViewById(R.id.label_charge_face_value3);
		moneyLabel = (TextView) findViewById(R.id.label_charge_money);
		
		doneButton.setOnClickListener(this);
		
		// Reads the qqNumber, qqCount and payMoney extra keys and decodes each; objID is not read
		// here because this screen sends no request.
		Intent intent = getIntent();
		qqNumber = intent.getStringExtra("qqNumber");
		qqNumber = CommonUtils.decodeUrlTrimmed(qqNumber);
		
		qqCount = intent.getStringExtra("qqCount");
		qqCount = CommonUtils.decodeUrlTrimmed(qqCount);
		
		payMoney = intent.getStringExtra("payMoney");
		payMoney = CommonUtils.decodeUrlTrimmed(payMoney);
		
		loginName = PrefsUtil.getPref(this, "loginName");
		
		loginLabel.setText(loginName);
		countLabel.setText(qqCount);
		// The price is shown with the yuan suffix, as on the confirm screen.
		moneyLabel.setText(payMoney + "元");
		qqLabel.setText(qqNumber);
	}
	
}
