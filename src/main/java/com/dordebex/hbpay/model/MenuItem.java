package com.dordebex.hbpay.model;

import android.graphics.drawable.Drawable;

/**
 * 菜单项目<br>
 */
public final class MenuItem {
	/**
	 * Fields start non-null: zero id, empty strings and a null Drawable. Setters accept null, so
	 * these defaults do not hold after a set.
	 */
	private int iconResId = 0;
	private String title = "";
	private String description = "";
	private String subtitle = "";
	private Drawable icon = null;
	
	/**
	 * 取得描述
	 * @return 描述
	 */
	public final String getDescription() {
		return description;
	}
	
	/**
	 * 设置图标
	 * @param iconResId 图标Id
	 */
	public final void setIconResId(int iconResId) {
		this.iconResId = iconResId;
	}
	
	/**
	 * 设置图标
	 * @param icon 图标文件
	 */
	public final void setIcon(Drawable icon) {
		this.icon = icon;
	}
	
	/**
	 * 设置标题
	 * @param title 标题名
	 */
	public final void setTitle(String title) {
		this.title = title;
	}
	
	/**
	 * 设置描述
	 * @param description 
	 */
	public final void setDescription(String description) {
		this.description = description;
	}
	/**
	 * 设置副标题
	 * @param subtitle
	 */
	public final void setSubtitle(String subtitle){
		this.subtitle = subtitle;
	}
}
