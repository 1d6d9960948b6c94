package com.dordebex.hbpay.imageloader;

import android.graphics.drawable.Drawable;

/**
 * 资源读取异步回调<br/>
 * 
 */
public interface ImageCallback {
	
	/**
	 * 加载完成回调<br/>
	 * 
	 * @param position 显示位置
	 * @param Drawable 资源句柄
	 */
	void onImageLoaded(Integer position, Drawable Drawable);
}
