/*
 * Opens the discount a user taps in a DiscountFragment list. An item with a URL opens in the
 * system viewer when its open mode is BROWSER, in any letter case. Any other open mode, including
 * none, opens it in WebViewActivity with the topic as page title. A null item or an empty URL does
 * nothing.
 */
package com.dordebex.hbpay.fragment;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.dordebex.hbpay.act.WebViewActivity;
import com.dordebex.hbpay.vo.DiscountVo;

final class DiscountItemClickListener implements android.widget.AdapterView.OnItemClickListener
{
	final DiscountFragment fragment;

	DiscountItemClickListener(DiscountFragment discountfragment)
	{
		super();
		fragment = discountfragment;
	}

	@Override
	public final void onItemClick(AdapterView adapterview, View view, int i, long l)
	{
		// List positions are one ahead of adapter indexes, so tapping position 3 reads adapter
		// item 2.
		DiscountVo discountvo = (DiscountVo)fragment.listAdapter.getItem(i - 1);
		if(discountvo != null && !TextUtils.isEmpty(discountvo.getUrl()))
			if(TextUtils.isEmpty(discountvo.getOpen()))
			{
				Intent intent1 = new Intent(fragment.context, WebViewActivity.class);
				intent1.putExtra("WEB_PAGE_TITLE", discountvo.getActTopic());
				intent1.putExtra("INTENT_EXTRA_URL", discountvo.getUrl());
				fragment.startActivity(intent1);
			} else
			if(discountvo.getOpen().equalsIgnoreCase("BROWSER"))
			{
				// ACTION_VIEW with the raw URL lets the system choose which app handles it.
				Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(discountvo.getUrl()));
				fragment.startActivity(intent);
			} else
			{
				Intent intent2 = new Intent(fragment.context, WebViewActivity.class);
				intent2.putExtra("WEB_PAGE_TITLE", discountvo.getActTopic());
				intent2.putExtra("INTENT_EXTRA_URL", discountvo.getUrl());
				fragment.startActivity(intent2);
			}
	}
}
