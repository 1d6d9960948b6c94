/*
 * Handles the result of a chat-history request for the owning ChatFragment. On success it builds a
 * new adapter from the returned ChatVo list, shows the list, scrolls to the last row and advances
 * the fragment's page counter. On error it hides the empty view and shows the server's message as
 * a toast.
 */
package com.dordebex.hbpay.fragment;

import android.view.View;
import android.widget.Toast;

import com.dordebex.hbpay.act.ResultCallback;
import com.dordebex.hbpay.adapter.ChatAdapter;
import com.dordebex.hbpay.vo.ChatVo;
import com.dordebex.hbpay.vo.ResponseErrorVo;

import java.util.List;

final class ChatLoadCallback
  implements ResultCallback
{
  ChatLoadCallback(ChatFragment f)
  {
    this.fragment = f;
  }
  
  final ChatFragment fragment;
  
  @Override
  public final void onSuccess(Object obj)
  {
    List<ChatVo> result = (List)obj;
    
    this.fragment.emptyView.setVisibility(View.GONE);
    this.fragment.listView.setVisibility(View.VISIBLE);
    this.fragment.listAdapter = new ChatAdapter(this.fragment.context);
    this.fragment.listAdapter.clear();
    for (ChatVo chat : result) {
      this.fragment.listAdapter.addMessage(chat);
    }
    this.fragment.listView.setAdapter(this.fragment.listAdapter);
    
    this.fragment.listView.setSelection(this.fragment.listView.getCount() - 1);
    // The page index advances only on success, so a failed load leaves it unchanged.
    this.fragment.pageIndex = this.fragment.pageIndex + 1;
  }
  
  @Override
  public final void onError(ResponseErrorVo error)
  {
    this.fragment.emptyView.setVisibility(View.GONE);
    
    Toast.makeText(this.fragment.context, error.getRespInfo(), Toast.LENGTH_SHORT).show();
  }
}
