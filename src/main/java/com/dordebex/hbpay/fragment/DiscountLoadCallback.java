/*
 * Handles the first page of discounts for a DiscountFragment. It hides the empty view, builds a
 * fresh DiscountAdapter and appends each DiscountVo in order. It then attaches the adapter,
 * scrolls to the last row and advances pageIndex. On error it only hides the empty view and toasts
 * the server message, and the list is left as it was.
 */
package com.dordebex.hbpay.fragment;

import android.view.View;
import android.widget.Toast;

import com.dordebex.hbpay.act.ResultCallback;
import com.dordebex.hbpay.adapter.DiscountAdapter;
import com.dordebex.hbpay.vo.DiscountVo;
import com.dordebex.hbpay.vo.ResponseErrorVo;

import java.util.Iterator;
import java.util.List;

final class DiscountLoadCallback implements ResultCallback
{
	final DiscountFragment fragment;

	DiscountLoadCallback(DiscountFragment discountfragment)
	{
		super();
		fragment = discountfragment;
	}

	@Override
	public final void onError(ResponseErrorVo responseerrorvo)
	{
		fragment.emptyView.setVisibility(View.GONE);
		Toast.makeText(fragment.context, responseerrorvo.getRespInfo(), Toast.LENGTH_SHORT).show();
	}

	@Override
	public final void onSuccess(Object obj)
	{
		List list = (List)obj;
		fragment.emptyView.setVisibility(View.GONE);
		fragment.listView.setVisibility(View.VISIBLE);
		// A new adapter replaces any earlier one, so loading again does not stack rows onto old
		// ones.
		fragment.listAdapter = new DiscountAdapter(fragment.context, fragment.listView);
		fragment.listAdapter.clear();
		DiscountVo discountvo;
		for(Iterator iterator = list.iterator(); iterator.hasNext(); fragment.listAdapter.addDiscount(discountvo))
			discountvo = (DiscountVo)iterator.next();
		fragment.listView.setAdapter(fragment.listAdapter);
		fragment.listView.setSelection(-1 + fragment.listView.getCount());
		fragment.pageIndex = 1 + fragment.pageIndex;
	}
}
