/*
 * Loads cached image files into Bitmaps off the main thread and reports them through a
 * LoadCallback. It extends HandlerThread, but its Handler is bound to the main looper, so
 * handleMessage runs on the main thread. Message 1 starts a LoadTask on a new thread for a URL not
 * already in flight, and message 2, posted by that task, delivers the result and clears the URL.
 * Requests made before the looper is ready wait in a list that onLooperPrepared flushes, so
 * start() must be called before any request is handled.
 */
package com.zenbevio.secure.customize.tc58.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.io.File;
import java.util.ArrayList;

/**
 *@describe 图片加载类
 *
 *@file_name BitmapLoader.java
 */
public final class BitmapLoader extends HandlerThread implements Handler.Callback {
    final private ArrayList<BitmapRequest> requests = new ArrayList<BitmapRequest>();
    /**
     * URLs with a load in progress; a second request for one of them gets an immediate callback
     * with a null bitmap instead of a second download.
     */
    private ArrayList<String>              keys     = new ArrayList<String>();
    private LoadCallback                   callback;
    public Handler                         handler;

    /**
     * 上下文
     */
    final Context                          context;
    /**
     * Joined to file names by plain concatenation in loadBitmap, so it must end with a path
     * separator.
     */
    String                                 cacheDir;
    private final Object                   lock     = new Object();

    public BitmapLoader(Context c) {
        super("BitmapLoader");
        context = c;
    }

    /* (non-Javadoc)
     * @see android.os.HandlerThread#onLooperPrepared()
     */
    @Override
    protected final void onLooperPrepared() {
        super.onLooperPrepared();
        synchronized (lock) {
            if (handler == null) {
                // Creating the handler and flushing queued requests under the same lock that load
                // uses means each request is either queued before the flush or sent directly,
                // never dropped.
                handler = new Handler(Looper.getMainLooper(), this);
                if (requests != null && requests.size() > 0) {
                    for (BitmapRequest request : requests) {
                        sendMessage(1, request);
                    }
                    requests.clear();
                }
            }
        }
    }

    /**
     * Requires handler to be set; LoadTask calls it from its worker thread to post message 2.
     */
    final void sendMessage(int what, BitmapRequest request) {
        Message msg = handler.obtainMessage();
        msg.obj = request;
        msg.what = what;
        msg.sendToTarget();
    }

    Bitmap loadBitmap(BitmapRequest request) {
        String cacheName = request.getFileName();
        Bitmap bmp = null;
        try {
            bmp = decodeBitmap(cacheDir + cacheName);
        } catch (OutOfMemoryError e) {
            try {
                bmp = decodeBitmap(cacheDir + cacheName);
            } catch (OutOfMemoryError exp) {
            }
        }
        return bmp;
    }

    private Bitmap decodeBitmap(String filePath) {
        if (filePath != null && new File(filePath).exists()) {
            BitmapFactory.Options opt = new BitmapFactory.Options();
            DisplayMetrics dm = new DisplayMetrics();
            WindowManager m = (WindowManager) context
                    .getSystemService(Context.WINDOW_SERVICE);
            m.getDefaultDisplay().getMetrics(dm);
            // Files are treated as high-density (240 dpi) images and scaled to the screen, so on a
            // 480 dpi screen a 100-pixel-wide file decodes 200 pixels wide.
            opt.inDensity = DisplayMetrics.DENSITY_HIGH;
            opt.inTargetDensity = dm.densityDpi;
            Bitmap bitmap = null;
            try {
                bitmap = BitmapFactory.decodeFile(filePath, opt);
            } catch (OutOfMemoryError e) {
                try {
                    bitmap = BitmapFactory.decodeFile(filePath, opt);
                } catch (OutOfMemoryError exp) {
                }
            }
            return bitmap;
        }
        return null;
    }

    public final BitmapRequest load(BitmapRequest request) {
        // Fast path once the handler exists; otherwise the locked recheck decides between queuing
        // and sending. The method always returns null.
        if (handler != null) {
            sendMessage(1, request);
        } else {
            synchronized (lock) {
                if (handler == null) {
                    requests.add(request);
                } else {
                    sendMessage(1, request);
                }
            }
        }
        return null;
    }

    public final void setCallback(LoadCallback callback) {
        this.callback = callback;
    }

    public final void setCacheDir(String dir) {
        this.cacheDir = dir;
    }

    /* (non-Javadoc)
     * @see android.os.Handler.Callback#handleMessage(android.os.Message)
     */
    @Override
    public final boolean handleMessage(Message msg) {
        BitmapRequest req = (BitmapRequest) msg.obj;
        switch (msg.what) {
            case 1:
                if (!keys.contains(req.getUrl())) {
                    keys.add(req.getUrl());
                    new Thread(new LoadTask(this, req)).start();
                } else {
                    req.bitmap = null;
                    callback.onLoaded(req);
                }
                break;
            case 2:
                // Only a non-null bitmap is passed to the callback; either way the URL is released
                // so it can be requested again.
                if (req.bitmap != null) {
                    callback.onLoaded(req);
                } else if (callback != null) {
                }
                keys.remove(req.getUrl());
                break;
        }
        return true;
    }

    /* (non-Javadoc)
     * @see android.os.HandlerThread#quit()
     */
    @Override
    public final boolean quit() {
        return super.quit();
    }

}
