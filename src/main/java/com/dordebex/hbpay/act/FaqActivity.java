/*
 * Shows frequently asked questions in an expandable list that supports both pull-down refresh and
 * load-more. onCreate places the group indicator according to the screen width, shows the empty
 * view, starts with an empty faqList, and requests page 1 of size 10 from url_Faq through
 * FaqParser and FaqListCallback. handleTouch serves both pull directions. A pull-down resets to
 * page 1 and clears faqList, while the other direction advances pageIndex. Both then send the
 * request with FaqAppendCallback, so pageIndex and faqList carry state from one call to the next.
 */
package com.dordebex.hbpay.act;

import android.os.Bundle;
import android.view.View;

import com.dordebex.hbpay.BaseActivity;
import com.dordebex.hbpay.R;
import com.dordebex.hbpay.adapter.FaqAdapter;
import com.dordebex.hbpay.adapter.FaqListener;
import com.dordebex.hbpay.response.FaqParser;
import com.dordebex.hbpay.util.ActivityHolder;
import com.dordebex.hbpay.vo.FaqVo;
import com.dordebex.hbpay.vo.RequestConfig;
import com.dordebex.hbpay.widget.DynamicExpandableListView;
import com.dordebex.hbpay.widget.PullListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FaqActivity extends BaseActivity implements FaqListener, PullListener {

	DynamicExpandableListView listView = null;
	FaqAdapter adapter;
	List<FaqVo> faqList = null;
	/**
	 * Starts at -1, which is below any valid group position.
	 */
	int selectedGroup = -1;
	
	int pageIndex;
	private int pageSize;
	
	View emptyView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.faq);
		
		ActivityHolder.setActivity(this);
		
		setTitleBarEnabled(true);
		if(isTitleBarEnabled()) {
			showTitleLeft();
			setTitleRightVisibility(View.VISIBLE);
			showTitleCenter();
			setTitleText("常见问题");    //标题
		}
		setBottomMenuEnabled(false);
		
		listView = (DynamicExpandableListView) findViewById(R.id.faqList);
		emptyView = findViewById(R.id.emptyMsg);
		
		int width = getWindowManager().getDefaultDisplay().getWidth();
        // Puts the expand indicator in a 30-pixel band ending 10 pixels from the right edge. For
        // example, on a 720-pixel-wide display it runs from 680 to 710.
        listView.setIndicatorBounds(width - 40, width - 10);
        listView.setOnGroupClickListener(new FaqGroupClickListener(this));        
        listView.finishLoading();
        listView.setOnLoadMoreListener(this);
        
        
		pageIndex = 1;
		pageSize = 10; // 设置量
		
		emptyView.setVisibility(View.VISIBLE);
		listView.setVisibility(View.GONE);

		faqList = new ArrayList<FaqVo>();		
		
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("PageSize", Integer.toString(pageSize));
		params.put("PageIndex", Integer.toString(pageIndex));
		
		RequestConfig config = new RequestConfig(R.string.url_Faq, 
				this, params, new FaqParser());
		listView.finishLoading();
		listView.setOnRefreshListener(this);
		sendRequest(config, new FaqListCallback(this));
	}
	
	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public final boolean handleTouch(boolean isPullDown) {
                
        if (isPullDown) {
        	pageIndex = 1;
        	// The list is emptied before the page 1 request goes out, so it stays empty until the
        	// response arrives.
        	faqList.clear();
        } else {
        	pageIndex++;
        }
                
        // Clamps a non-positive index back to 1, for example after repeated load-more increments
        // wrap the int past Integer.MAX_VALUE.
        pageIndex = pageIndex > 0 ? pageIndex : 1;
        

		HashMap<String, String> params = new HashMap<String, String>();
		params.put("PageSize", Integer.toString(pageSize));
		params.put("PageIndex", Integer.toString(pageIndex));
		
		RequestConfig config = new RequestConfig(R.string.url_Faq,
				this, params, new FaqParser());
		
		// Refresh and load-more share FaqAppendCallback, while the first load in onCreate uses
		// FaqListCallback.
		sendRequest(config, new FaqAppendCallback(this));
		
		return false;
	}

}
