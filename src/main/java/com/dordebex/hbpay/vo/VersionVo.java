package com.dordebex.hbpay.vo;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable version info from the server: code, name, change notes and the update flag
 * ("YES" forces the update, "no" lets it be skipped).
 */
public class VersionVo implements Serializable {

	private static final long serialVersionUID = -2479523546158927425L;

	private int versionCode;

	private String versionName;

	private List<String> versionInfo;

	private String versionUpdate;

	public int getVersionCode() {
		return versionCode;
	}

	public List<String> getVersionInfo() {
		return versionInfo;
	}

	public String getVersionName() {
		return versionName;
	}

	public String getVersionUpdate() {
		return versionUpdate;
	}

	public void setVersionCode(int versionCode) {
		this.versionCode = versionCode;
	}

	public void setVersionInfo(List<String> versionInfo) {
		this.versionInfo = versionInfo;
	}

	public void setVersionName(String versionName) {
		this.versionName = versionName;
	}

	public void setVersionUpdate(String versionUpdate) {
		this.versionUpdate = versionUpdate;
	}
}
