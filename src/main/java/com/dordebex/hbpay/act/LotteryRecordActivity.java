/*
 * Shows the user's winning records in a paged list. Each page posts the saved login phone number
 * and a page index to the lottery check endpoint, and LotteryRecordCallback handles the reply.
 * records backs LotteryRecordAdapter, and the footer's load-more button asks for the next page
 * while currentPage < maxPage.
 */
package com.dordebex.hbpay.act;

import android.os.Bundle;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.dordebex.hbpay.BaseActivity;
import com.dordebex.hbpay.R;
import com.dordebex.hbpay.core.AppConfig;
import com.dordebex.hbpay.core.DialogUtil;
import com.dordebex.hbpay.core.HttpHelper;
import com.dordebex.hbpay.core.ResultInfo;
import com.dordebex.hbpay.util.ActivityHolder;
import com.dordebex.hbpay.util.KeyboardUtil;
import com.dordebex.hbpay.util.PrefsUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LotteryRecordActivity extends BaseActivity {

	private View footerView;
	ListView recordList = null;
	/**
	 * Created empty in onCreate before the adapter is built, so the adapter never sees null.
	 */
	List<ResultInfo> records = null;
	LinearLayout contentLayout;
	BaseAdapter recordAdapter = null;
	int maxPage = 1, currentPage = 1;
	Button loadMoreButton;

	/**
	 * Disables load-more and shows a loading label before the request goes out.
	 */
	private void loadPage(int pageIndex) {
		DialogUtil.showLoading(this);

		if (loadMoreButton != null) {
			loadMoreButton.setEnabled(false);
			loadMoreButton.setText("正在加载...");
		}

		Map<String, Object> maps = new HashMap<String, Object>();
		maps.put("PhoneNumber", PrefsUtil.getPref(this, "loginName"));
		maps.put("PageIndex", pageIndex);

		String url = AppConfig.getInstance().getServerUrl() + "lottery/check";
		HttpHelper.postXml(url, maps, new LotteryRecordCallback(this));

	}

	@Override
	public void onBackPressed() {
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_lottery_record);
		ActivityHolder.setActivity(this);
		setTitleBarEnabled(true);
		if (isTitleBarEnabled()) {
			initTitleBar();
			setTitleButtonVisibility(View.VISIBLE);
			initTitleButtons();
			setTitleText("中奖记录");
		}

		recordList = (ListView) this.findViewById(R.id.record_list);
		// The footer is added before setAdapter, which ListView requires on older platform
		// versions.
		if (footerView == null) {
			footerView = View.inflate(this, R.layout.act_store_footer, null);
			loadMoreButton = (Button) footerView.findViewById(R.id.action_button);
			loadMoreButton.setVisibility(View.GONE);
			recordList.addFooterView(footerView);
		}
		contentLayout = (LinearLayout) this.findViewById(R.id.content_view);

		records = new ArrayList<ResultInfo>();
		recordAdapter = new LotteryRecordAdapter(this);
		recordList.setAdapter(recordAdapter);
		loadPage(1);
	}

	public boolean viewOnClick(View v) {
		int id = v.getId();
		KeyboardUtil.hideKeyboard(LotteryRecordActivity.this, v);
		if (id == R.id.action_button) {

			// maxPage starts at 1, so no extra page is requested until it is raised.
			if (currentPage < maxPage) {
				currentPage++;
				loadPage(currentPage);
			}

		} else if (id == R.id.top_logo_btn) {
			finish();
		}
		return true;
	}

}
