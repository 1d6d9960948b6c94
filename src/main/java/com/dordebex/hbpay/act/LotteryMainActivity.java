/*
 * Lottery home screen: hides the content, prize text and result image, then posts the saved login
 * phone number to the lottery info endpoint. LotteryMainCallback handles the reply. Tapping any
 * view other than the logo or main button records its id, resets animStep and starts spinTask
 * after 100 ms.
 */
package com.dordebex.hbpay.act;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dordebex.hbpay.BaseActivity;
import com.dordebex.hbpay.R;
import com.dordebex.hbpay.bean.JSONResponse;
import com.dordebex.hbpay.core.AppConfig;
import com.dordebex.hbpay.core.DialogUtil;
import com.dordebex.hbpay.core.HttpHelper;
import com.dordebex.hbpay.util.ActivityHolder;
import com.dordebex.hbpay.util.PrefsUtil;

import java.util.HashMap;
import java.util.Map;

public class LotteryMainActivity extends BaseActivity {

	/**
	 * Id of the last view that started a spin, set in viewOnClick's default branch.
	 */
	int clickedId = 0;
	String phoneNumber;
	TextView headerText, resultText, prizeText;
	ImageView bannerImage, ticketImage, coinImage;
	ImageView giftImage, starImage, boxImage, wheelImage;
	ImageView arrowImage, spinImage, resultImage;
	ScrollView contentScroll;
	/**
	 * Reset to 0 each time a spin starts.
	 */
	int animStep;
	Handler handler = new Handler();
	JSONResponse response;

	/**
	 * Both runnables hold this activity; only spinTask is posted from this class.
	 */
	Runnable refreshTask = new LotteryResultLauncher(this);

	private Runnable spinTask = new LotterySelectRunnable(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setCurrentActivity(this);
		setContentView(R.layout.act_lottery_main);
		ActivityHolder.setActivity(this);
		setTitleBarEnabled(true);
		if (isTitleBarEnabled()) {
			initTitleBar();
			setTitleButtonVisibility(View.VISIBLE);
			initTitleButtons();
			setTitleText("抽奖");
			// The title button is made visible while initTitleButtons runs, then hidden.
			setTitleButtonVisibility(View.INVISIBLE);
		}
		setBottomBarEnabled(true);
		if (isBottomBarEnabled())
			initBottomBar();

		contentScroll = (ScrollView) findViewById(R.id.lottery_content_scroll);
		// The content stays hidden until the info request answers.
		contentScroll.setVisibility(View.GONE);

		prizeText = (TextView) findViewById(R.id.prize_text);
		prizeText.setVisibility(View.GONE);

		resultImage = (ImageView) findViewById(R.id.result_image);
		resultImage.setVisibility(View.GONE);

		// load lottery information..

		phoneNumber = PrefsUtil.getPref(this, "loginName");
		DialogUtil.showLoading(this);

		Map<String, Object> maps = new HashMap<String, Object>();
		maps.put("PhoneNumber", phoneNumber);

		bannerImage = (ImageView) findViewById(R.id.banner_image);

		String url = AppConfig.getInstance().getServerUrl() + "lottery/getInfo";
		HttpHelper.postXml(url, maps, new LotteryMainCallback(this));
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	public void viewOnClick(View v) {
		int id = v.getId();

		switch (id) {
			// Both the logo and the main button reopen this same activity class.
			case R.id.top_logo_btn:
				openActivity(LotteryMainActivity.class);
				break;
			case R.id.main_button:
				openActivity(LotteryMainActivity.class);
				break;

			default:
				// Every other clickable view starts a spin, keyed by its own id.
				clickedId = id;
				animStep = 0;
				handler.postDelayed(spinTask, 100);
				break;
		}

	}

}
