/*
 * Receives a downloaded bitmap together with its local cache path.
 */
package com.dordebex.hbpay.util;

import android.graphics.Bitmap;

public interface ImageCallback {
	void onImageLoaded(Bitmap bitmap, String url);
}
