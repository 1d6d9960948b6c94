package com.zenbevio.secure.customize.tc58.image;

/**
 *@describe 图片加载回调
 *
 *@file_name LoadCallback.java
 */
public interface LoadCallback {

    /**
     * 图片加载结束时回调
     *
     * @param request
     */
    public void onLoaded(BitmapRequest request);
}
