/*
 * Handles the lottery home request. The JSON reply is parsed into the activity's response field,
 * which LotteryResultLauncher later reads, and the loading dialog is closed. A successful reply
 * with draws left shows the prize grid and binds its nine images and two text views. No draws
 * left, or a failed reply, instead shows the result image with the server's message.
 */
package com.dordebex.hbpay.act;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dordebex.hbpay.R;
import com.dordebex.hbpay.core.DialogUtil;
import com.dordebex.hbpay.core.TextCallback;
import com.dordebex.hbpay.util.JsonResponseParser;

final class LotteryMainCallback implements TextCallback {

	final LotteryMainActivity activity;

	LotteryMainCallback(LotteryMainActivity lotterymainactivity) {
		super();
		activity = lotterymainactivity;
	}

	public final void onError(String s) {
		DialogUtil.showError(s);
	}

	public final void onSuccess(String s) {
		activity.response = JsonResponseParser.parseJson(s);
		DialogUtil.dismissLoading();
		// A null parse or a login-flagged reply is reported here as a communication failure; it is
		// not sent to a login screen.
		if (activity.response == null || activity.response.isLogin()) {
			DialogUtil.showError("通信出现异常，请联系客服！");
		} else if (activity.response.isSuccess()) {
			Integer integer = activity.response.getInt("lotteryLave");
			// lotteryLave must be present and above zero. A null, 0 or negative value falls to the
			// message branch.
			if (integer != null && integer.intValue() > 0) {
				activity.contentScroll.setVisibility(View.VISIBLE);
				// The nine prize cells and two labels are bound here, when the grid is shown.
				// LotterySelectRunnable later changes these same image fields.
				activity.bannerImage = (ImageView) activity.findViewById(R.id.prize_1);
				activity.ticketImage = (ImageView) activity.findViewById(R.id.prize_2);
				activity.coinImage = (ImageView) activity.findViewById(R.id.prize_3);
				activity.giftImage = (ImageView) activity.findViewById(R.id.prize_4);
				activity.starImage = (ImageView) activity.findViewById(R.id.prize_5);
				activity.boxImage = (ImageView) activity.findViewById(R.id.prize_6);
				activity.wheelImage = (ImageView) activity.findViewById(R.id.prize_7);
				activity.arrowImage = (ImageView) activity.findViewById(R.id.prize_8);
				activity.spinImage = (ImageView) activity.findViewById(R.id.prize_9);
				activity.headerText = (TextView) activity.findViewById(R.id.tv_header);
				activity.resultText = (TextView) activity.findViewById(R.id.tv_result);
				String s1 = activity.response.getString("lotteryType");
				String s2 = activity.response.getString("prompt");
				// Server text is used when present, and fixed default copy covers a missing prompt
				// or lotteryInfo.
				if (s2 != null) {
					activity.headerText.setText(s2);
				} else {
					activity.headerText.setText("亲，每次抽奖花费您一定数量的积分哦！");
				}
				String s3 = activity.response.getString("lotteryInfo");
				if (s3 != null) {
					activity.resultText.setText(s3);
				} else {
					activity.resultText.setText("亲，各种奖品等你来拿！");
				}
			} else {
				activity.resultImage.setVisibility(View.VISIBLE);
				activity.prizeText.setVisibility(View.VISIBLE);
				activity.prizeText.setText(activity.response.getRespInfo());
			}
		} else {
			activity.resultImage.setVisibility(View.VISIBLE);
			activity.prizeText.setVisibility(View.VISIBLE);
			activity.prizeText.setText(activity.response.getRespInfo());
		}
	}
}
