/*
 * Routes a tap on the home screen's advert gallery to the advert's link: the tapped position is
 * folded onto the advert list, auto scrolling is stopped, and the URL opens either in the in-app
 * WebViewActivity or in an external viewer, depending on the advert's load method.
 */
package com.dordebex.hbpay.act;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.dordebex.hbpay.vo.AdvertVo;

final class AdvertItemClickListener implements AdapterView.OnItemClickListener {
	final HomeActivity activity;

	AdvertItemClickListener(HomeActivity act) {
		activity = act;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {

		// Gallery positions can run past the list, so the modulo wraps them; with 3 adverts,
		// position 7 gives index 1.
		AdvertVo vo = activity.adverts.get(position
				% activity.adverts.size());

		// Adverts with no URL are ignored and leave auto scrolling running.
		if (!TextUtils.isEmpty(vo.getUrl())) {
			activity.gallery.setAutoScroll(false);

			// An empty or null load method opens the in-app web page with the advert title.
			if (TextUtils.isEmpty(vo.getLoadMethod())) {
				Intent intent = new Intent(activity, WebViewActivity.class);
				intent.putExtra("WEB_PAGE_TITLE", vo.getTitle());
				intent.putExtra("INTENT_EXTRA_URL", vo.getUrl());
				activity.startActivity(intent);
			} else if (vo.getLoadMethod().equalsIgnoreCase("BROWSER")) {
				Uri uri = Uri.parse(vo.getUrl());
				Intent intent = new Intent("android.intent.action.VIEW", uri);
				activity.startActivity(intent);
			} else {
				Intent intent = new Intent(activity, WebViewActivity.class);
				intent.putExtra("WEB_PAGE_TITLE", vo.getTitle());
				intent.putExtra("INTENT_EXTRA_URL", vo.getUrl());
				activity.startActivity(intent);
			}
		}
	}
}
