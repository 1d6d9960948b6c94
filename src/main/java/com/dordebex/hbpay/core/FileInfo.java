/*
 * Mutable bean describing a downloadable file: its name, download URL, save path, checksum,
 * version, description and remark, plus an optional File handle. It holds no logic; every setter
 * stores its argument as given, and no value is checked or derived.
 */
package com.dordebex.hbpay.core;

import java.io.File;

public final class FileInfo {

	/**
	 * Kept separately from savePath; setting one does not update the other.
	 */
	private File file;
	/** 名称 */
	private String name;
	/** 下载地址 */
	private String url;
	/** 保存路径 */
	private String savePath;
	/** 校验值 */
	private String checksum;
	/** 版本 */
	private String version;
	/** 说明 */
	private String description;
	/** 备注 */
	private String remark;

	/**
	 * All fields start as null until a setter is called.
	 */
	public FileInfo() {
	}

	public final String getName() {
		return name;
	}

	public final void setFile(File file) {
		this.file = file;
	}
	public final void setName(String name) {
		this.name = name;
	}

	public final String getUrl() {
		return url;
	}

	public final void setUrl(String url) {
		this.url = url;
	}

	public final String getSavePath() {
		return savePath;
	}

	public final void setSavePath(String savePath) {
		this.savePath = savePath;
	}

	public final String getChecksum() {
		return checksum;
	}

	public final void setChecksum(String checksum) {
		this.checksum = checksum;
	}

	public final String getVersion() {
		return version;
	}

	public final void setVersion(String version) {
		this.version = version;
	}

	public final String getDescription() {
		return description;
	}

	public final void setDescription(String description) {
		this.description = description;
	}
	
	public final File getFile() {
		return file;
	}

	public final void setRemark(String remark) {
		this.remark = remark;
	}
}
