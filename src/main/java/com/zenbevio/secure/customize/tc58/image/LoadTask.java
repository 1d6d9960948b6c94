/*
 * Runs on its own thread for one BitmapRequest. It uses the cached file if present, otherwise
 * downloads it, then decodes it through the loader. Whatever happens, including any exception, it
 * posts message 2 so the loader releases the URL; when an exception is thrown, request.bitmap
 * stays as it was.
 */
package com.zenbevio.secure.customize.tc58.image;

import android.graphics.Bitmap;
import android.text.TextUtils;

import java.io.File;

/**
 *@describe 下载并解码图片的后台任务
 *
 *@file_name LoadTask.java
 */
final class LoadTask implements Runnable {

    final BitmapLoader                     loader;
    private final BitmapRequest            request;

    LoadTask(BitmapLoader loader, BitmapRequest request) {
        super();
        this.loader = loader;
        this.request = request;
    }

    /* (non-Javadoc)
     * @see java.lang.Runnable#run()
     */
    public final void run() {
        Bitmap bmp = null;
        try {
            boolean exist = false;
            if (!TextUtils.isEmpty(loader.cacheDir)) {
                String cacheName = request.getFileName();
                if (!TextUtils.isEmpty(cacheName)) {
                    if (new File(loader.cacheDir, cacheName).exists()) {
                        exist = true;
                    }
                }
            }
            if (!exist) {
                String notify_url = request.getUrl();
                String fileName = request.getFileName();
                if (new FileDownloader(loader.context).downloadToFile(notify_url,
                        new File(loader.cacheDir, fileName))) {
                    String sum = request.getChecksum();
                    File dst = new File(loader.cacheDir, fileName);
                    // When verification is required and the checksum does not match, the file is
                    // deleted, so the loadBitmap call below finds no file and yields null.
                    if (dst.exists()
                        && (request.isVerifyRequired() && !sum.equals(FileHelper
                                .checksumOf(dst.getAbsolutePath())))) {
                        dst.delete();
                    }
                    bmp = loader.loadBitmap(request);
                }
            } else {
                bmp = loader.loadBitmap(request);
            }
            request.bitmap = bmp;
        } catch (Exception e) {
        }
        // Outside the try so that the loader always gets the result message.
        loader.sendMessage(2, request);
    }

}
