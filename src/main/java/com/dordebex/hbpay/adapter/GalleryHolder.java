/*
 * Holds the single ImageView that AdvertAdapter uses as a gallery item; it is stored as that
 * view's tag.
 */
package com.dordebex.hbpay.adapter;

import android.widget.ImageView;

final class GalleryHolder {
	/**
	 * 画廊图像
	 */
	ImageView image;
}
