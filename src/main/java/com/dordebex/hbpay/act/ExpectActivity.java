/*
 * Shows a placeholder screen with neither a title bar nor a bottom menu. Its only action is a
 * close button with id left_button, which finishes the activity. The title setup block follows a
 * call that has just disabled the title bar.
 */
package com.dordebex.hbpay.act;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.dordebex.hbpay.BaseActivity;
import com.dordebex.hbpay.R;
import com.dordebex.hbpay.util.ActivityHolder;

public class ExpectActivity extends BaseActivity implements View.OnClickListener {

	private ImageView closeButton;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.expect);
		
		ActivityHolder.setActivity(this);
		
		// 设置 标题栏
		setTitleBarEnabled(false);	
		if(isTitleBarEnabled()) {
			showTitleLeft();
			setTitleRightVisibility(View.VISIBLE);
			showTitleCenter();
			// 设置标题
			setTitleText("敬请期待");
		}
		setBottomMenuEnabled(false);
		
		// The close button is wired to this activity directly, and onClick reacts to its id alone.
		closeButton = (ImageView) findViewById(R.id.left_button);
		closeButton.setOnClickListener(this);
	}
	
	@Override
	protected void onResume(){
		super.onResume();		
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.left_button:
			finish();
			break;
		}
	}

}
