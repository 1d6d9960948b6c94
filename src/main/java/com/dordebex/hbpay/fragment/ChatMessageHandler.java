/*
 * Finishes a load on the ChatFragment's pull list. What 0 ends a refresh and what 1 ends a
 * load-more, each after redrawing the adapter; other messages go to the default Handler.
 */
package com.dordebex.hbpay.fragment;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

final class ChatMessageHandler
  extends Handler
{
  ChatMessageHandler(ChatFragment f)
  {
    this.fragment = f;
  }
  
  final ChatFragment fragment;
  
  @Override
  public final void handleMessage(Message msg)
  {
    if (msg.what == 0)
    {
      this.fragment.listAdapter.notifyDataSetChanged();
      this.fragment.listView.stopRefresh();
      // arg1 holds the number of newly loaded records
      if (msg.arg1 == 0) {
        Toast.makeText(this.fragment.context, "没有新记录", Toast.LENGTH_LONG)
          .show();
      }
    }
    else if (msg.what == 1)
    {
      this.fragment.listAdapter.notifyDataSetChanged();
      this.fragment.listView.stopLoadMore();
    }
    else
    {
      super.handleMessage(msg);
    }
  }
}
