package com.dordebex.hbpay.vo;

import java.io.Serializable;
import java.util.List;

/**
 * 服务器上的最新版本信息
 */
public class VersionVo implements Serializable{
	private static final long serialVersionUID = 1L;
	private int versionCode;
	private String versionName;
	private List<String> versionInfo;
	private String versionUpdate;
	public int getVersionCode() {
		return versionCode;
	}
	public String getVersionName() {
		return versionName;
	}
	public List<String> getVersionInfo() {
		return versionInfo;
	}
	public String getVersionUpdate() {
		return versionUpdate;
	}
	public void setVersionCode(int versionCode) {
		this.versionCode = versionCode;
	}
	public void setVersionName(String versionName) {
		this.versionName = versionName;
	}
	public void setVersionInfo(List<String> versionInfo) {
		this.versionInfo = versionInfo;
	}
	public void setVersionUpdate(String versionUpdate) {
		this.versionUpdate = versionUpdate;
	}
}
