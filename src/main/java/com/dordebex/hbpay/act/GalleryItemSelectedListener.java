/*
 * Moves the white dot of the advert page indicator to follow the gallery selection. Each indicator
 * ImageView is looked up by an id equal to its advert index, and the activity's selectedIndex
 * remembers which dot is white.
 */
package com.dordebex.hbpay.act;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.dordebex.hbpay.R;

final class GalleryItemSelectedListener implements
		AdapterView.OnItemSelectedListener {
	final HomeActivity activity;

	GalleryItemSelectedListener(HomeActivity act) {
		activity = act;
	}

	@Override
	public final void onItemSelected(AdapterView<?> parent, View view,
			int position, long id) {
		// Wraps the gallery position like the click listener; with 4 adverts, position 9 selects
		// index 1.
		int currentSelected = position % activity.adverts.size();
		((ImageView) activity.indicatorLayout.findViewById(activity.selectedIndex))
				.setImageDrawable(activity.getResources().getDrawable(
						R.drawable.img_indicator_gray));
		((ImageView) activity.indicatorLayout.findViewById(currentSelected))
				.setImageDrawable(activity.getResources().getDrawable(
						R.drawable.img_indicator_white));
		// Stored so the next selection can grey out this dot.
		activity.selectedIndex = currentSelected;
	}

	@Override
	public final void onNothingSelected(AdapterView<?> parent) {
	}
}
