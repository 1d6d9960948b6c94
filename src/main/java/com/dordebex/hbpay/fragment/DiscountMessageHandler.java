/*
 * Finishes DiscountFragment list updates on the looper of the thread that created it. Message what
 * 0 ends a refresh and what 1 ends a load-more, and both first notify the adapter of changed data.
 */
package com.dordebex.hbpay.fragment;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

final class DiscountMessageHandler extends Handler
{
	final DiscountFragment fragment;

	DiscountMessageHandler(DiscountFragment discountfragment)
	{
		super();
		this.fragment = discountfragment;
	}

	@Override
	public final void handleMessage(Message message)
	{
		if(message.what == 0)
		{
			fragment.listAdapter.notifyDataSetChanged();
			fragment.listView.stopRefresh();
			// arg1 0 means the request returned no records, so a fixed notice is toasted.
			if(message.arg1 == 0)
				Toast.makeText(fragment.context, "\u6CA1\u6709\u65B0\u8BB0\u5F55", Toast.LENGTH_SHORT).show();
		} else
		if(message.what == 1)
		{
			fragment.listAdapter.notifyDataSetChanged();
			fragment.listView.stopLoadMore();
		} else
		{
			super.handleMessage(message);
		}
	}
}
