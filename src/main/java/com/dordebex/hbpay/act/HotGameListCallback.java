/*
 * Builds the hot game list from one page of server results. Each entry becomes a FileInfo and an
 * inflated row showing icon, name, star rank and size, with a progress bar sized from the action
 * button and a button labelled by the app's install state. Rows are inserted at the page's offset
 * in the list layout and wired to DownloadClickListener. The load more button is then shown or
 * hidden by comparing the current page with maxPage, and onError steps currentPage back so the
 * same page can be requested again.
 */
package com.dordebex.hbpay.act;

import android.graphics.Color;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dordebex.hbpay.R;
import com.dordebex.hbpay.bean.JSONResponse;
import com.dordebex.hbpay.core.AppConfig;
import com.dordebex.hbpay.core.DialogUtil;
import com.dordebex.hbpay.core.FileInfo;
import com.dordebex.hbpay.core.HttpHelper;
import com.dordebex.hbpay.core.TextCallback;
import com.dordebex.hbpay.util.JsonResponseParser;
import com.dordebex.hbpay.widget.CustomPrograss;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class HotGameListCallback implements TextCallback {
	final HotGameActivity activity;

	HotGameListCallback(HotGameActivity act) {
		activity = act;
	}

	@Override
	public final void onSuccess(String result) {
		JSONResponse resp = JsonResponseParser.parseJson(result);
		if ((resp != null) && (!resp.isLogin())) {

			DialogUtil.dismissLoading();

			if (resp.isSuccess()) {
				activity.contentLayout.setVisibility(View.GONE);
				// maxPage comes from the "pageSize" key; zero means there is nothing to build, and
				// the load more button stays as it was.
				activity.maxPage = resp.getInt("pageSize");

				if (activity.maxPage != 0) {
					List<?> list = resp.getList("listGame");

					// Icons that are not cached are fetched by POST from this path under the
					// configured base URL.
					String baseUrl = String.valueOf(AppConfig.getInstance().getBaseUrl()) + "hotgame/getImage";

					for (int i = 0; i < list.size(); i++) {
						@SuppressWarnings("unchecked")
						Map<String, String> vo = (Map<String, String>) list
								.get(i);

						if (vo != null) {
							// FileInfo fields hold other response keys: name is ImgName, url is
							// the display Name, savePath is DownloadAddr, checksum is Size,
							// version is Star and description is the AppName used as the package
							// name.
							FileInfo game = new FileInfo();
							game.setName(vo.get("ImgName"));
							game.setUrl(vo.get("Name"));
							game.setSavePath(vo.get("DownloadAddr"));
							game.setChecksum(vo.get("Size"));
							game.setVersion(vo.get("Star"));
							game.setDescription(vo.get("AppName"));

							View itemView = View.inflate(activity,
									R.layout.game_info_view, null);

							String name = game.getName();

							// Cached icons load directly; others are requested in the small size
							// and keyed by ImgName.
							if (HttpHelper.isImageCached(name)) {
								HttpHelper.loadImage(name, ((ImageView) itemView
										.findViewById(R.id.game_icon_img)));
							} else {
								Map<String, Object> param = new HashMap<String, Object>();
								param.put("ImgName", name);
								param.put("Size", "Small");
								HttpHelper
										.postImage(
												name,
												((ImageView) itemView
														.findViewById(R.id.game_icon_img)),
												baseUrl, param);
							}

							((TextView) itemView.findViewById(R.id.game_name))
									.setText(game.getUrl());

							// Star values "0" to "4" pick their rank image; any other value shows
							// rank_5.
							String version = game.getVersion();

							if (version.equals("0")) {
								((ImageView) itemView
										.findViewById(R.id.game_version))
										.setBackgroundResource(R.drawable.rank_0);
							} else if (version.equals("1")) {
								((ImageView) itemView
										.findViewById(R.id.game_version))
										.setBackgroundResource(R.drawable.rank_1);
							} else if (version.equals("2")) {
								((ImageView) itemView
										.findViewById(R.id.game_version))
										.setBackgroundResource(R.drawable.rank_2);
							} else if (version.equals("3")) {
								((ImageView) itemView
										.findViewById(R.id.game_version))
										.setBackgroundResource(R.drawable.rank_3);
							} else if (version.equals("4")) {
								((ImageView) itemView
										.findViewById(R.id.game_version))
										.setBackgroundResource(R.drawable.rank_4);
							} else {
								((ImageView) itemView
										.findViewById(R.id.game_version))
										.setBackgroundResource(R.drawable.rank_5);
							}

							((TextView) itemView.findViewById(R.id.game_desc))
									.setText(game.getChecksum());

							// Eight radii round all four corners by 9 pixels for the progress
							// fill.
							float[] outerR = { 9.0f, 9.0f, 9.0f, 9.0f, 9.0f,
									9.0f, 9.0f, 9.0f };
							RoundRectShape rr = new RoundRectShape(outerR,
									null, null);
							ShapeDrawable progressBarBgDrawable = new ShapeDrawable(
									rr);
							progressBarBgDrawable.getPaint().setColor(
									Color.parseColor("#FFB90F"));
							// Gravity 3 with orientation 1 clips the fill horizontally from the
							// left, so it grows with the progress level.
							ClipDrawable progressBarDrawable = new ClipDrawable(
									progressBarBgDrawable, 3, 1);

							Button actionButton = (Button) itemView
									.findViewById(R.id.game_action_btn);
							CustomPrograss progressBar = (CustomPrograss) itemView
									.findViewById(R.id.game_progress_bar);

							LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) progressBar
									.getLayoutParams();
							// Measuring with mode 0, unspecified, gives the button's natural size
							// before layout; a 120 by 60 button gives a 110 by 40 bar.
							actionButton.measure(
									View.MeasureSpec.makeMeasureSpec(0, 0),
									View.MeasureSpec.makeMeasureSpec(0, 0));
							params.width = (actionButton.getMeasuredWidth() - 10);
							actionButton.measure(
									View.MeasureSpec.makeMeasureSpec(0, 0),
									View.MeasureSpec.makeMeasureSpec(0, 0));
							params.height = (actionButton.getMeasuredHeight() - 20);
							progressBar.setLayoutParams(params);

							// The max of 100 matches the percentage HotGameHandler computes.
							progressBar.setIndeterminate(false);
							progressBar.setMax(100);
							progressBar
									.setProgressDrawable(progressBarDrawable);
							progressBar
									.setBackgroundDrawable(activity
											.getResources()
											.getDrawable(
													android.R.drawable.progress_horizontal));

							// The label set here is what DownloadClickListener later compares to
							// choose its action.
							actionButton.setText(HotGameActivity.resolveAppState(activity, game));

							// pages hold 15 items each
							activity.listLayout.addView(itemView,
									(activity.currentPage - 1) * 15 + i);

							// The listener gets this callback, which reaches the activity, plus
							// the row and its game.
							actionButton
									.setOnClickListener(new DownloadClickListener(
											this, itemView, game));
						}
					}

					// Pages before the last keep load more enabled; on the last page it is
					// disabled and hidden.
					if (activity.currentPage != activity.maxPage) {

						activity.loadMoreButton.setVisibility(View.VISIBLE);
						activity.loadMoreButton.setText("加载更多");
						activity.loadMoreButton.setEnabled(true);
					} else {
						if (activity.loadMoreButton != null) {
							activity.loadMoreButton.setText("加载完毕");
							activity.loadMoreButton.setEnabled(false);
							activity.loadMoreButton.setVisibility(View.GONE);
						}
					}
				}
			}
		} else {
			activity.handleInvalidResponse();
		}
	}

	@Override
	public final void onError(String message) {
		DialogUtil.showError(message);
		// A failed page after the first lowers currentPage so a retry asks for the same page; a
		// failure on page one changes nothing.
		if (activity.currentPage > 1 && activity.loadMoreButton != null) {
			activity.currentPage--;
			activity.loadMoreButton.setText("加载更多");
			activity.loadMoreButton.setEnabled(true);
		}
	}
}
