/*
 * Routes top bar button clicks to the wrapped activity: the left button id calls
 * onTopBarLeftClick, the right button id calls onTopBarRightClick with the clicked view, and any
 * other id does nothing.
 */
package com.dordebex.hbpay;

import android.view.View;

/**
 * 
 * @ClassName: ActivityClickListener 
 */
public final class ActivityClickListener implements View.OnClickListener {
	
	final BaseActivity activity;
	
	protected ActivityClickListener(BaseActivity baseActicity){
		this.activity = baseActicity;
	}

	@Override
	public final void onClick(View v) {
		switch(v.getId()){
			case R.id.topbar_btn_leftbtn :
				activity.onTopBarLeftClick();
				break;
			case R.id.topbar_btn_rightbtn:
				activity.onTopBarRightClick(v);
				break;
			default :
				break;
		}
	}
}
