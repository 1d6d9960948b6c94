/*
 * Finishes a chat list update on the handler's thread. A what of 0 ends a pull-to-refresh and a
 * what of 1 ends a load-more, and both redraw the adapter's rows first.
 */
package com.dordebex.hbpay.act;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

final class ChatHandler extends Handler {

	final ChatActivity activity;

	ChatHandler(ChatActivity chatactivity) {
		super();
		activity = chatactivity;
	}

	public final void handleMessage(Message message) {
		if (message.what == 0) {
			activity.adapter.notifyDataSetChanged();
			activity.listView.stopRefresh();
			// On a refresh, an arg1 of 0 means nothing new arrived, so a long toast tells the user
			// there are no new records.
			if (message.arg1 == 0) {
				Toast.makeText(activity, "没有新记录", Toast.LENGTH_LONG).show();
			}
		} else if (message.what == 1) {
			activity.adapter.notifyDataSetChanged();
			activity.listView.stopLoadMore();
		} else {
			super.handleMessage(message);
		}
	}
}
