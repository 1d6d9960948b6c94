/*
 * Click listener that closes NoticeActivity by calling finish on it, which returns to the screen
 * beneath.
 */
package com.dordebex.hbpay.act;

import android.view.View;

final class NoticeCloseClickListener implements View.OnClickListener {
	final NoticeActivity activity;

	NoticeCloseClickListener(NoticeActivity noticeActivity) {
		this.activity=noticeActivity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();			
	}

}
