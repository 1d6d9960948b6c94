/*
 * Shows the payment result from the launching intent's extras "order_money", "order_privce",
 * "Phone_numb" and "Phone_belong", each read by exact key. Both the back and continue buttons open
 * a new YT_Main and finish this screen.
 */
package com.zenbevio.ytmall.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.TextView;

import com.zenbevio.secure.customize.tc58.R;

/**
 * 支付成功界面
 */
public class YT_PayResult extends YT_BaseActivity implements OnClickListener {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.yt_pay_success);

		Button backButton = (Button) findViewById(R.id.yt_btn_back);
		backButton.setOnClickListener(this);

		Button rightButton = (Button) findViewById(R.id.yt_btn_right);
		// Hidden rather than removed, so the shared title bar keeps its layout.
		rightButton.setVisibility(View.INVISIBLE);

		TextView title = (TextView) findViewById(R.id.yt_txt_title);
		title.setText("手机支付");

		Button continueButton = (Button) findViewById(R.id.yt_btn_continue);
		continueButton.setOnClickListener(this);

		// 获得传入的Intent
		Intent returnIntent = getIntent();

		TextView moneyText = (TextView) findViewById(R.id.yt_money);
		// A missing extra is shown as the text "null" followed by 元.
		moneyText.setText(returnIntent.getStringExtra("order_money") + "元");

		TextView priceText = (TextView) findViewById(R.id.yt_price);
		priceText.setText(returnIntent.getStringExtra("order_privce") + "元");

		TextView phoneText = (TextView) findViewById(R.id.yt_phonenumb);
		phoneText.setText(returnIntent.getStringExtra("Phone_numb") + "  ("
				+ returnIntent.getStringExtra("Phone_belong") + ")");
	}

	@Override
	public void onClick(View view) {
		int viewId = view.getId();

		// Both branches return to YT_Main, so back never reveals earlier screens.
		if (viewId == R.id.yt_btn_continue) {
			startActivity(new Intent(this, YT_Main.class));
			finish();
		} else if (viewId == R.id.yt_btn_back) {
			startActivity(new Intent(this, YT_Main.class));
			finish();
		}
	}
}
