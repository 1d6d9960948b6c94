/*
 * Wraps a bitmap decoded by ImageLoadThread in a BitmapDrawable and sets it as an ImageView's
 * background once ImageLoadThread posts it through ActivityHolder.postToUiThread.
 */
package com.dordebex.hbpay.core;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

final class BackgroundDrawableTask
        implements Runnable
{
    final ImageLoadThread loader;
    private final Bitmap bitmap;
    private final ImageView imageView;

    BackgroundDrawableTask(ImageLoadThread loader, Bitmap bitmap, ImageView imageView)
    {
        this.loader = loader;
        this.bitmap = bitmap;
        this.imageView = imageView;
    }

    @Override
    public final void run() {
        try {
            BitmapDrawable drawable = new BitmapDrawable(this.bitmap);
            this.imageView.setBackgroundDrawable(drawable);
        } catch (Exception e) {
        	// Any failure while building or applying the drawable is printed and swallowed, so the
        	// posted runnable never throws out of run.
        	e.printStackTrace();
        }
    }
}
