/*
 * Handles an extra page of discounts for a DiscountFragment. Each returned DiscountVo is prepended
 * to the existing adapter, the adapter is reattached and the selection is set. pageIndex then
 * advances, and message 0 with the record count in arg1 goes to the fragment's handler.
 */
package com.dordebex.hbpay.fragment;

import android.os.Message;
import android.widget.Toast;

import com.dordebex.hbpay.act.ResultCallback;
import com.dordebex.hbpay.vo.DiscountVo;
import com.dordebex.hbpay.vo.ResponseErrorVo;

import java.util.Iterator;
import java.util.List;

final class DiscountLoadMoreCallback implements ResultCallback
{
	final DiscountFragment fragment;

	DiscountLoadMoreCallback(DiscountFragment discountfragment)
	{
		super();
		this.fragment = discountfragment;
	}

	@Override
	public final void onError(ResponseErrorVo responseerrorvo)
	{
		Toast.makeText(fragment.context, responseerrorvo.getRespInfo(), Toast.LENGTH_SHORT).show();
		// sendEmptyMessage posts what 0 with arg1 0, the same signal as a successful page with no
		// records.
		fragment.handler.sendEmptyMessage(0);
	}

	@Override
	public final void onSuccess(Object obj)
	{
		List list = (List)obj;
		DiscountVo discountvo;
		for(Iterator iterator = list.iterator(); iterator.hasNext(); fragment.listAdapter.prependDiscount(discountvo))
			discountvo = (DiscountVo)iterator.next();
		fragment.listView.setAdapter(fragment.listAdapter);
		// With pageSize 10, 23 rows gives 23 % 10 = 3 and selects row 2, while 20 rows gives 0 and
		// selects row 9.
		if(fragment.listView.getCount() % fragment.pageSize == 0)
			fragment.listView.setSelection(fragment.pageSize - 1);
		else
			fragment.listView.setSelection(fragment.listView.getCount() % fragment.pageSize - 1);
		fragment.pageIndex = 1 + fragment.pageIndex;
		Message message = new Message();
		message.what = 0;
		message.arg1 = list.size();
		fragment.handler.sendMessage(message);
	}
}
