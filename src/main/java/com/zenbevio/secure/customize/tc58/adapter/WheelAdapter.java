package com.zenbevio.secure.customize.tc58.adapter;

/**
 * 
 * 通用滚动控件数据适配器
 * 
 */
public interface WheelAdapter {

	/**
	 * Number of items, inclusive of both ends in the numeric wheel.
	 */
	int getItemsCount();

	/**
	 * 返回对应位置的元素
	 * 
	 * @param index
	 *            the item index
	 * @return the wheel item text or null
	 */
	String getItem(int index);

	/**
	 * 返回最长元素的长度
	 * 
	 * @return the maximum length
	 */
	int getMaxLength();
}
