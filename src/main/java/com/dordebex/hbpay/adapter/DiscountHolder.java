package com.dordebex.hbpay.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches the text and image views of one discount row; DiscountAdapter stores it as the row view's
 * tag.
 */
final class DiscountHolder {

	/**
	 * 代码
	 */
	public TextView codeText;

	/**
	 * 主题
	 */
	public TextView topicText;

	/**
	 * 内容
	 */
	public TextView contentText;

	/**
	 * 图片
	 */
	public ImageView image;
}
