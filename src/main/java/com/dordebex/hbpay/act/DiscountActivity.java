/*
 * Shows a paged list of discounts with a click listener on each item. onCreate registers the
 * activity with ActivityHolder, sets up the title bar and bottom menu, clears the session's
 * discount count, and shows the empty view instead of the list. It then requests page 1 of size 5
 * from url_Discount, parsed by DiscountParser. Unlike the chat request, no phone number is sent. A
 * pull-down resends the same request and a pull-up is ignored.
 */
package com.dordebex.hbpay.act;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.dordebex.hbpay.BaseActivity;
import com.dordebex.hbpay.R;
import com.dordebex.hbpay.adapter.DiscountAdapter;
import com.dordebex.hbpay.response.DiscountParser;
import com.dordebex.hbpay.util.ActivityHolder;
import com.dordebex.hbpay.vo.RequestConfig;
import com.dordebex.hbpay.widget.DynamicListView;
import com.dordebex.hbpay.widget.ExpandablePullListener;

import java.util.HashMap;

public class DiscountActivity extends BaseActivity implements View.OnClickListener, ExpandablePullListener {
	View emptyView;
	DynamicListView listView;
	DiscountAdapter adapter;
	Handler handler = new DiscountHandler(this);
	int pageIndex;
	int pageSize;
	
	@Override
	protected void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		
		setContentView(R.layout.discount);
		
		ActivityHolder.setActivity(this);
		
		//设置 标题栏
		setTitleBarEnabled(true);
		if(isTitleBarEnabled()) {
			showTitleLeft();
			setTitleRightVisibility(View.VISIBLE);
			showTitleCenter();
			setTitleText("优惠");    //标题
			// The right title slot ends up INVISIBLE, which keeps its space in the bar, because it
			// is shown and then hidden again.
			setTitleRightVisibility(View.INVISIBLE);		
		}
		
		setBottomMenuEnabled(true);
		//底部菜单
		if(isBottomMenuEnabled()) showBottomMenu();

		listView = (DynamicListView) findViewById(R.id.lv_Discount);
		
		emptyView = findViewById(R.id.emptyMsg);
		
		listView.setOnItemClickListener(new DiscountItemClickListener(this));
		
		pageIndex = 1;
		// Page index 1 and size 5 are set only here. handleTouch never changes them, so every
		// refresh fetches the same first five entries again.
		pageSize = 5;
		UserSession.setDiscountCount(0);
		
		emptyView.setVisibility(View.VISIBLE);
		// The list starts hidden behind the empty view, and nothing in this class makes it visible
		// again.
		listView.setVisibility(View.GONE);
		
		//请求
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("PageSize", Integer.toString(pageSize));
		params.put("PageIndex", Integer.toString(pageIndex));
		
		RequestConfig config = new RequestConfig(R.string.url_Discount, 
				this, params, new DiscountParser());
		listView.finishLoading();
		listView.setOnRefreshListener(this);
		// The first load uses DiscountListCallback, while a refresh uses DiscountRefreshCallback.
		sendRequest(config, new DiscountListCallback(this));
	}
	
	protected void onResume(){
		super.onResume();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public final boolean handleTouch(boolean isPullDown) {
		if(isPullDown){
			//刷新
			HashMap<String, String> params = new HashMap<String, String>();
			params.put("PageSize", Integer.toString(pageSize));
			params.put("PageIndex", Integer.toString(pageIndex));
			
			RequestConfig config = new RequestConfig(R.string.url_Discount,
					this, params, new DiscountParser());
			
			sendRequest(config, new DiscountRefreshCallback(this));
		}
		return false;
	}

	@Override
	public void onClick(View v) {
		// Only left_button finishes the activity; any other id falls out of the switch without a
		// default branch.
		switch (v.getId()) {
		case R.id.left_button:
			finish();
			break;		
		}
	}
	
}
