/*
 * Handles the result of a paged chat-history request for a ChatFragment. On success it prepends
 * each returned ChatVo to the fragment's adapter, reattaches the adapter, moves the selection,
 * advances pageIndex and posts message 0 to the fragment's handler. On error it toasts the server
 * text and posts an empty message 0.
 */
package com.dordebex.hbpay.fragment;

import android.os.Message;
import android.widget.Toast;

import com.dordebex.hbpay.act.ResultCallback;
import com.dordebex.hbpay.vo.ChatVo;
import com.dordebex.hbpay.vo.ResponseErrorVo;

import java.util.Iterator;
import java.util.List;

final class ChatRefreshCallback implements ResultCallback
{
	final ChatFragment fragment;

	ChatRefreshCallback(ChatFragment chatfragment)
	{
		super();
		this.fragment = chatfragment;
	}

	@Override
	public final void onError(ResponseErrorVo responseerrorvo)
	{
		Toast.makeText(fragment.context, responseerrorvo.getRespInfo(), Toast.LENGTH_SHORT).show();
		fragment.handler.sendEmptyMessage(0);
	}

	@Override
	public final void onSuccess(Object obj)
	{
		List list = (List)obj;
		ChatVo chatvo;
		for(Iterator iterator = list.iterator(); iterator.hasNext(); fragment.listAdapter.prependMessage(chatvo))
			chatvo = (ChatVo)iterator.next();
		fragment.listView.setAdapter(fragment.listAdapter);
		// With pageSize 10, 25 rows gives 25 % 10 = 5 and selects row 4, while 30 rows gives
		// remainder 0 and selects row 9.
		if(fragment.listView.getCount() % fragment.pageSize == 0)
			fragment.listView.setSelection(fragment.pageSize - 1);
		else
			fragment.listView.setSelection(fragment.listView.getCount() % fragment.pageSize - 1);
		fragment.pageIndex = 1 + fragment.pageIndex;
		Message message = new Message();
		message.what = 0;
		// arg1 carries how many records arrived, which is zero for an empty page.
		message.arg1 = list.size();
		fragment.handler.sendMessage(message);
	}
}
