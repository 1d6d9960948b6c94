/*
 * Ends a list load on the discount screen. what 0 ends a refresh and what 1 ends a load-more, and
 * both first tell the adapter that the data changed.
 */
package com.dordebex.hbpay.act;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

final class DiscountHandler extends Handler{

	
	final DiscountActivity activity;
	DiscountHandler(DiscountActivity activity){
		this.activity=activity;
	}
	
	@Override
	public void handleMessage(Message msg) {

		if (msg.what == 0) {
			activity.adapter.notifyDataSetChanged();
			activity.listView.stopRefresh();
			// On a refresh, arg1 of 0 means no new records, which is reported with a long toast.
			if (msg.arg1 == 0){
				Toast.makeText(activity, "没有新记录", Toast.LENGTH_LONG).show();
			}
		} else if(msg.what==1){
			activity.adapter.notifyDataSetChanged();
			activity.listView.stopLoadMore();
		}
		else {
			super.handleMessage(msg);
		}
	}
}
