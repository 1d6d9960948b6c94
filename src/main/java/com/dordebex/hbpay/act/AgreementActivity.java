package com.dordebex.hbpay.act;

import android.os.Bundle;

import com.dordebex.hbpay.BaseActivity;
import com.dordebex.hbpay.R;

/**
 * 服务协议界面
 */
public class AgreementActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.agreement);
		setTitleBarEnabled(true);
		if (isTitleBarEnabled()) {
			showTitleLeft();
			showTitleCenter();
			setTitleText("服务协议");
		}
		setBottomMenuEnabled(false);
	}
}
