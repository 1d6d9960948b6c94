/*
 * Runs one lottery draw and shows its result. It needs LotteryID and PhoneNumber extras and closes
 * at once without them. Every result panel and button starts hidden while the two values are
 * posted to the winning endpoint. LotteryResultCallback handles the reply. Back from here returns
 * to the lottery home screen.
 */
package com.dordebex.hbpay.act;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dordebex.hbpay.BaseActivity;
import com.dordebex.hbpay.R;
import com.dordebex.hbpay.core.AppConfig;
import com.dordebex.hbpay.core.DialogUtil;
import com.dordebex.hbpay.core.HttpHelper;
import com.dordebex.hbpay.util.ActivityHolder;

import java.util.HashMap;
import java.util.Map;

public class LotteryResultActivity extends BaseActivity {

	String lotteryId;
	TextView firstLabel, prizeNameText, dateText, amountText;
	ImageView prizeImage;
	Button backButton, mainButton;
	LinearLayout prizeLayout, detailLayout, footerLayout;

	private TextView titleText;

	@Override
	public void onBackPressed() {
		// System back opens the lottery home screen rather than just closing, unlike the back
		// button.
		openActivity(LotteryMainActivity.class);
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_lottery_result);
		ActivityHolder.setActivity(this);

		titleText = (TextView) this.findViewById(R.id.top_title);
		titleText.setText("抽奖结果");

		Bundle b = this.getIntent().getExtras();
		// Without extras nothing is requested and the screen closes.
		if (b == null) {
			finish();
		} else {
			prizeLayout = (LinearLayout) findViewById(R.id.prize_layout);
			detailLayout = (LinearLayout) findViewById(R.id.detail_layout);
			footerLayout = (LinearLayout) findViewById(R.id.footer_layout);

			firstLabel = (TextView) findViewById(R.id.first_label);
			prizeNameText = (TextView) findViewById(R.id.prize_name);
			prizeImage = (ImageView) findViewById(R.id.prize_image);
			backButton = (Button) findViewById(R.id.back_button);
			mainButton = (Button) findViewById(R.id.main_button);
			dateText = (TextView) findViewById(R.id.date_text);
			amountText = (TextView) findViewById(R.id.amount_text);

			// All panels and buttons stay hidden until the draw response arrives.
			backButton.setVisibility(View.GONE);
			mainButton.setVisibility(View.GONE);

			prizeLayout.setVisibility(View.GONE);
			detailLayout.setVisibility(View.GONE);
			prizeImage.setVisibility(View.GONE);
			footerLayout.setVisibility(View.GONE);

			// Only the lottery id is kept on the activity; the phone number goes straight into the
			// request.
			lotteryId = b.getString("LotteryID");
			DialogUtil.showLoadingWithTitle(this, "正在进行抽奖，请稍后...");
			Map<String, Object> maps = new HashMap<String, Object>();

			String lotteryUrl = AppConfig.getInstance().getServerUrl() + "lottery/winning";
			maps.put("PhoneNumber", b.getString("PhoneNumber"));
			maps.put("LotteryID", lotteryId);
			HttpHelper.postXml(lotteryUrl, maps, new LotteryResultCallback(this));
		}
	}

	public void viewOnClick(View v) {
		int id = v.getId();

		switch (id) {
			case R.id.back_button: {
				// The on-screen back button only closes this screen.
				finish();
				break;
			}
			case R.id.main_button: {
				openActivity(LotteryMainActivity.class);
				finish();
				// The exit transition is applied after finish, when leaving for the home screen.
				applyExitTransition();
				break;
			}
			default:
				break;
		}

	}

}
