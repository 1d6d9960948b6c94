/*
 * Shows a paged list of messages for the phone number held in UserSession. onCreate registers the
 * activity with ActivityHolder, sets up the title bar and bottom menu, and resets the session's
 * chat count to zero. It then shows the empty-message view in place of the list and requests page
 * 1 with page size 10 from the url_Chat endpoint, parsed by ChatListParser and handled by
 * ChatHistoryCallback. A pull-down on the list sends the same request again, but with
 * ChatMessagesCallback.
 */
package com.dordebex.hbpay.act;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.dordebex.hbpay.BaseActivity;
import com.dordebex.hbpay.R;
import com.dordebex.hbpay.adapter.ChatAdapter;
import com.dordebex.hbpay.response.ChatListParser;
import com.dordebex.hbpay.util.ActivityHolder;
import com.dordebex.hbpay.vo.RequestConfig;
import com.dordebex.hbpay.widget.DynamicListView;
import com.dordebex.hbpay.widget.ExpandablePullListener;

import java.util.HashMap;

public class ChatActivity extends BaseActivity implements View.OnClickListener, ExpandablePullListener {
	View emptyView;
	DynamicListView listView;
	ChatAdapter adapter;	
	Handler handler = new ChatHandler(this);
	private String phoneNumber;
	int pageIndex;
	int pageSize;

	@Override
	protected void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		
		setContentView(R.layout.chat);
		
		//注册Activity
		ActivityHolder.setActivity(this);
		
		//设置 标题栏
		setTitleBarEnabled(true);
		if(isTitleBarEnabled()) {
			showTitleLeft();
			setTitleRightVisibility(View.VISIBLE);
			showTitleCenter();
			setTitleText("消息");    //标题
			// The right title slot is made visible and then hidden again, so it ends up INVISIBLE,
			// which still reserves its space, unlike GONE.
			setTitleRightVisibility(View.INVISIBLE);		
		}
		
		setBottomMenuEnabled(true);
		//底部菜单
		if(isBottomMenuEnabled()) showBottomMenu();
		
		listView = (DynamicListView) findViewById(R.id.listView);
		emptyView = findViewById(R.id.emptyMsg);
		
		//显示范围
		pageIndex = 1;
		pageSize = 10;
		
		UserSession.setChatCount(0);
		// The phone number is read once here and reused by every later refresh, so a change in the
		// session after creation is not picked up.
		phoneNumber = UserSession.getPhoneNumber();
		
		// The list starts hidden behind the empty-message view, and this class never swaps them
		// back.
		emptyView.setVisibility(View.VISIBLE);
		listView.setVisibility(View.GONE);
		
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("PhoneNumber", phoneNumber);
		params.put("PageSize", Integer.toString(pageSize));
		params.put("PageIndex", Integer.toString(pageIndex));
		
		RequestConfig config = new RequestConfig(R.string.url_Chat,
				this, params, new ChatListParser());
		listView.finishLoading();
		listView.setOnRefreshListener(this);
		sendRequest(config, new ChatHistoryCallback(this));
	}
	
	protected void onResume(){
		super.onResume();
	}
	
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.left_button:
			finish();
			break;

		default:
			break;
		}
	}

	@Override
	public final boolean handleTouch(boolean isPullDown) {
		if(isPullDown){
			//刷新
			HashMap<String, String> params = new HashMap<String, String>();
			params.put("PhoneNumber", phoneNumber);
			params.put("PageSize", Integer.toString(pageSize));
			params.put("PageIndex", Integer.toString(pageIndex));
			
			RequestConfig config = new RequestConfig(R.string.url_Chat,
					this, params, new ChatListParser());
			
			sendRequest(config, new ChatMessagesCallback(this));
		}
		return false;
	}
		
}
