/*
 * Receives the bitmap message from ImageDownloader on its own looper's thread and passes it to the
 * callback with the cache path.
 */
package com.dordebex.hbpay.util;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

final class ImageHandler extends Handler {
	private final ImageCallback callback;
	private final String path;

	ImageHandler(ImageCallback imageCallback, String str) {
		callback = imageCallback;
		path = str;
	}

	@Override
	public final void handleMessage(Message paramMessage) {
		// A message without a bitmap, or a handler without a callback, is dropped.
		if ((paramMessage.obj != null) && (callback != null)) {
			Bitmap localBitmap = (Bitmap) paramMessage.obj;
			callback.onImageLoaded(localBitmap, path);
		}
	}
}
