/*
 * Serializable bean for app-wide settings: a start image name, a list of business entries, nested
 * share content and a toFriend string, each stored and returned as given.
 */
package com.dordebex.hbpay.vo;

import java.io.Serializable;
import java.util.List;

public class SystemConfigVo implements Serializable {
	private static final long serialVersionUID = 5579840057439200819L;

	private String appStartImageName;
	/**
	 * Stored and returned by reference and null until set; the list and its elements must also be
	 * Serializable for the whole object to serialize.
	 */
	private List<BusinessConfigVo> businessList;
	private ShareConfigVo shareInfo;
	private String toFriend;

	public String getAppStartImageName() {
		return appStartImageName;
	}

	public List<BusinessConfigVo> getBusinessList() {
		return businessList;
	}

	public ShareConfigVo getShareInfo() {
		return shareInfo;
	}

	public String getToFriend() {
		return toFriend;
	}

	public void setAppStartImageName(String appStartImageName) {
		this.appStartImageName = appStartImageName;
	}

	public void setBusinessList(List<BusinessConfigVo> businessList) {
		this.businessList = businessList;
	}

	public void setShareInfo(ShareConfigVo shareInfo) {
		this.shareInfo = shareInfo;
	}

	public void setToFriend(String toFriend) {
		this.toFriend = toFriend;
	}

}
