/*
 * Wraps one bitmap in a BitmapDrawable and sets it as the background of one ImageView when run.
 * Because it changes a view, it must run on the thread that owns that view, which is Android's UI
 * thread.
 */
package com.dordebex.hbpay.core;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

     final class BackgroundSetTask
            implements Runnable
          {
            final ImageLoadThread loader;
            private final Bitmap bitmap;
            private final ImageView imageView;

            BackgroundSetTask(ImageLoadThread loader,Bitmap bitmap,ImageView view)
            {
                this.loader = loader;
                this.bitmap = bitmap;
                this.imageView = view;
            }

            @Override
            public final void run()
            {
                   BitmapDrawable drawable = new BitmapDrawable(this.bitmap);
                   this.imageView.setBackgroundDrawable(drawable);
                }
    }
