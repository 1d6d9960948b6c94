package com.dordebex.hbpay.listener;

/**
 * 按页滑动布局的翻页监听
 */
public interface PageListener {
	/** 滑到第 page 页 */
	void onPageSelected(int page);

	/** 在第一页或最后一页继续滑动 */
	void onOverscroll();
}
