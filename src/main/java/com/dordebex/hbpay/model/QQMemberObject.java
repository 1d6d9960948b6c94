package com.dordebex.hbpay.model;

import java.io.Serializable;

/**
 * Serializable holder for a QQ member option. imgResId is an int, unlike the String fields.
 */
public class QQMemberObject implements Serializable{
	private static final long serialVersionUID = -2698455547997916264L;
	//QQ会员类型
	private String qqMemberType;
	//ICON路径图片信息
	private int imgResId;
	//QQ会员标题
	private String qqMemberTitle;
	
	public int getImgResId() {
		return imgResId;
	}
	public String getQqMemberTitle() {
		return qqMemberTitle;
	}
	public String getQqMemberType() {
		return qqMemberType;
	}
	public void setImgResId(int imgResId) {
		this.imgResId = imgResId;
	}
	public void setQqMemberTitle(String qqMemberTitle) {
		this.qqMemberTitle = qqMemberTitle;
	}
	public void setQqMemberType(String qqMemberType) {
		this.qqMemberType = qqMemberType;
	}
	
	
}
