/*
 * Receives loaded bitmaps and puts each one into the discount row whose ImageView tag equals its
 * filename, searched in the adapter's list view. When no view carries that tag, the bitmap is not
 * shown.
 */
package com.dordebex.hbpay.adapter;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.dordebex.hbpay.util.ImageCallback;

final class DiscountImageCallback implements ImageCallback {

	final DiscountAdapter adapter;

	DiscountImageCallback(DiscountAdapter adapter) {
		this.adapter = adapter;
	}

	public final void onImageLoaded(Bitmap bitmap, String filename) {

		ImageView image = (ImageView) adapter.listView.findViewWithTag(filename);
		if (image != null) {
			image.setImageBitmap(bitmap);
		}
	}
}
