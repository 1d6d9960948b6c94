/*
 * Handles one page of the winning-records request for LotteryRecordActivity. Entries are appended
 * to the shared records list, and the load-more button is driven from currentPage and maxPage. On
 * error, a page above the first is stepped back and the button is re-enabled, so the next
 * load-more asks for that same page again.
 */
package com.dordebex.hbpay.act;

import android.view.View;
import com.dordebex.hbpay.bean.JSONResponse;
import com.dordebex.hbpay.core.DialogUtil;
import com.dordebex.hbpay.core.ResultInfo;
import com.dordebex.hbpay.core.TextCallback;
import com.dordebex.hbpay.util.JsonResponseParser;

import java.util.List;
import java.util.Map;

final class LotteryRecordCallback implements TextCallback {

	final LotteryRecordActivity activity;

	LotteryRecordCallback(LotteryRecordActivity lotteryrecordactivity) {
		super();
		activity = lotteryrecordactivity;
	}

	public final void onError(String s) {
		DialogUtil.showError(s);
		if (activity.currentPage > 1 && activity.loadMoreButton != null) {
			activity.currentPage--;
			activity.loadMoreButton.setText("加载更多");
			activity.loadMoreButton.setEnabled(true);
		}
	}

	public final void onSuccess(String s) {
		JSONResponse jsonresponse = JsonResponseParser.parseJson(s);
		// A null parse or a login-flagged reply goes to the activity's invalid-login handling, and
		// the loading dialog is not dismissed on this path.
		if (jsonresponse == null || jsonresponse.isLogin()) {
			activity.handleInvalidLogin();
		} else {
			DialogUtil.dismissLoading();
			if (jsonresponse.isSuccess()) {
				activity.contentLayout.setVisibility(View.GONE);
				// pageSize is stored as the page count, and 0 means there are no records at all.
				activity.maxPage = jsonresponse.getInt("pageSize");
				if (activity.maxPage != 0) {
					List list = jsonresponse.getList("listWin");
					for (int i = 0; i < list.size(); i++) {
						Map map = (Map) list.get(i);
						ResultInfo resultinfo = null;
						if (map != null) {
							resultinfo = new ResultInfo();
							resultinfo.setTitle((String) map.get("ImgName"));
							resultinfo.setContent((String) map.get("Time"));
							resultinfo.setUrl((String) map.get("Name"));
							resultinfo.setToken((String) map.get("Number"));
						}
						activity.records.add(resultinfo);
					}

					activity.recordAdapter.notifyDataSetChanged();
					// Fifteen rows per page are assumed when scrolling. On page 3, the list
					// scrolls to position (3-1)*15 = 30, which is the first row just added.
					activity.recordList
							.setSelection((activity.currentPage - 1) * 15);
					// On the last page the button is disabled and hidden. On any other page it is
					// shown and ready for the next page.
					if (activity.currentPage == activity.maxPage) {
						if (activity.loadMoreButton != null) {
							activity.loadMoreButton.setText("加载完毕");
							activity.loadMoreButton.setEnabled(false);
							activity.loadMoreButton.setVisibility(View.GONE);
						}
					} else {
						activity.loadMoreButton.setVisibility(View.VISIBLE);
						activity.loadMoreButton.setText("加载更多");
						activity.loadMoreButton.setEnabled(true);
					}
				}
			}
			// A failed reply or zero pages empties the list, reattaches the adapter and shows the
			// empty-state layout.
			if (!jsonresponse.isSuccess() || activity.maxPage == 0) {
				activity.records.clear();
				activity.recordList.setAdapter(activity.recordAdapter);
				activity.recordAdapter.notifyDataSetChanged();
				activity.contentLayout.setVisibility(View.VISIBLE);
			}
		}
	}
}
