/*
 * Response callback that loads a page of chat history into ChatActivity's list. On success it
 * builds a new ChatAdapter from the returned messages, attaches it, scrolls to the last row and
 * advances activity.pageIndex. On error it hides the empty view and shows the server's message as
 * a toast.
 */
package com.dordebex.hbpay.act;

import android.view.View;
import android.widget.Toast;

import com.dordebex.hbpay.ResponseCallback;
import com.dordebex.hbpay.adapter.ChatAdapter;
import com.dordebex.hbpay.vo.ChatVo;
import com.dordebex.hbpay.vo.ResponseErrorVo;

import java.util.List;

final class ChatHistoryCallback implements ResponseCallback {
	final ChatActivity activity;

	ChatHistoryCallback(ChatActivity chatActivity) {
		this.activity=chatActivity;
	}
	
	@Override
	public void onError(ResponseErrorVo errorVo) {
		activity.emptyView.setVisibility(View.GONE);
		Toast.makeText(activity, errorVo.getRespInfo(), Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onSuccess(Object result) 
	{
		List<ChatVo> vos = (List<ChatVo>)result;
		
		activity.emptyView.setVisibility(View.GONE);
		activity.listView.setVisibility(View.VISIBLE);
		
		// A new adapter is built on every success, so messages loaded earlier are replaced rather
		// than appended.
		activity.adapter = new ChatAdapter(activity);
		activity.adapter.clear();
		for (ChatVo c : vos)
			activity.adapter.addMessage(c);
		activity.listView.setAdapter(activity.adapter);
		// Selecting count - 1 puts the last row of the new list into view.
		activity.listView.setSelection(activity.listView.getCount() - 1);
		
		// Only a successful load advances the page, so after an error pageIndex is unchanged.
		activity.pageIndex++;
	}

}
