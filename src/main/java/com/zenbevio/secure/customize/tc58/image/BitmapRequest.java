/*
 * Describes one image to load: subclasses give its URL and checksum and may require verification.
 * The cache file name is derived from the URL once and then reused.
 */
package com.zenbevio.secure.customize.tc58.image;

import android.graphics.Bitmap;

/**
 * 图片请求类
 *
 */
public abstract class BitmapRequest {

    private String fileName;
    public Bitmap bitmap;

    public abstract String getUrl();

    public abstract String getChecksum();

    public boolean isVerifyRequired() {
        return false;
    }

    public final String getFileName() {
        if (fileName == null || fileName.equals("")) {
            fileName = FileHelper.fileNameOf(getUrl());
        }
        return fileName;
    }

}
