/*
 * Shows the outcome of one lottery draw in LotteryResultActivity from the JSON reply. It shows
 * prize details and an image when lotteryId is not "0", a back button while draws remain, the
 * user's new score, and the server's message. The score goes to preferences, to the on-screen text
 * and to the application object, so that other screens read the same value.
 */
package com.dordebex.hbpay.act;

import android.view.View;
import com.dordebex.hbpay.bean.JSONResponse;
import com.dordebex.hbpay.core.DialogUtil;
import com.dordebex.hbpay.core.HttpHelper;
import com.dordebex.hbpay.core.AppConfig;
import com.dordebex.hbpay.core.TextCallback;
import com.dordebex.hbpay.util.JsonResponseParser;
import com.dordebex.hbpay.util.PrefsUtil;

import java.util.HashMap;

final class LotteryResultCallback implements TextCallback {

	final LotteryResultActivity activity;

	LotteryResultCallback(LotteryResultActivity lotteryresultactivity) {
		super();
		activity = lotteryresultactivity;
	}

	public final void onError(String s) {
		DialogUtil.showError(s);
	}

	public final void onSuccess(String s) {
		String s2 = (new StringBuilder("json:")).append(s)
				.toString();
		JSONResponse jsonresponse = JsonResponseParser.parseJson(s);
		DialogUtil.dismissLoading();
		if (jsonresponse == null || jsonresponse.isLogin()) {
			activity.handleInvalidLogin();
		} else {
			if (!jsonresponse.isSuccess()) {
				activity.prizeLayout.setVisibility(View.GONE);
				activity.detailLayout.setVisibility(View.GONE);
				activity.prizeImage.setVisibility(View.GONE);
			} else {
				// A lotteryId of "0" leaves the prize views untouched. LotteryResultLauncher
				// passes "0" when no grid entry matched the picked cell.
				if (!activity.lotteryId.equals("0")) {
					activity.prizeLayout.setVisibility(View.VISIBLE);
					activity.detailLayout.setVisibility(View.VISIBLE);
					activity.prizeImage.setVisibility(View.VISIBLE);
					activity.firstLabel.setText(jsonresponse.getString("Name"));
					activity.prizeNameText.setText(jsonresponse.getString("Number"));
					String s1 = jsonresponse.getString("ImgName");
					// The image is fetched only for a non-empty ImgName. A cached copy loads
					// directly, and otherwise the Big size is requested from lottery/getImage.
					if (s1 != null && s1.length() > 0) {
						if (HttpHelper.isImageCached(s1)) {
							HttpHelper.loadImage(s1, activity.prizeImage);
						} else {
							String s3 = (new StringBuilder(String.valueOf(AppConfig
									.getInstance().getBaseUrl()))).append("lottery/getImage")
									.toString();
							HashMap hashmap = new HashMap();
							hashmap.put("ImgName", s1);
							hashmap.put("Size", "Big");
							HttpHelper.postImage(s1, activity.prizeImage, s3,
									hashmap);
						}
					}
				}
				Integer integer = jsonresponse.getInt("lotteryLave");
				if (integer != null && integer.intValue() > 0) {
					activity.backButton.setVisibility(View.VISIBLE);
				} else {
					activity.backButton.setVisibility(View.GONE);
				}
			}
			// Response code -21 hides the footer and the back button, which overrides the
			// lotteryLave choice above. This check runs for failed replies as well.
			if (jsonresponse.getRespCode() == -21) {
				activity.footerLayout.setVisibility(View.GONE);
				activity.backButton.setVisibility(View.GONE);
			} else {
				activity.footerLayout.setVisibility(View.VISIBLE);
			}
			// userScore is optional. When it is absent, the shown score, the stored credits and
			// the application score all keep their old values.
			Integer integer1 = jsonresponse.getInt("userScore");
			if (integer1 != null) {
				PrefsUtil.putPref(activity, "credits", integer1.toString());
				activity.dateText.setText(integer1.toString());
				activity.application.setScore(integer1.intValue());
			}
			activity.mainButton.setVisibility(View.VISIBLE);
			activity.amountText.setText(jsonresponse.getRespInfo());
		}
	}
}
