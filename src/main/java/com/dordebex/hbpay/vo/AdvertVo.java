/*
 * Serializable bean for one advert entry: an image name, an integer id, a load method, a title and
 * a URL, each reached through a plain getter and setter with no checks.
 */
package com.dordebex.hbpay.vo;

import java.io.Serializable;

public class AdvertVo implements Serializable{
	private static final long serialVersionUID = 2194104363161007917L;
	
	private String imgName;

	/**
	 * The only non-string field, so it reads as 0 rather than null when never set.
	 */
	private int inforId;
	
	private String loadMethod;
	
	private String title;
	
	private String url;

	public String getImgName() {
		return imgName;
	}

	public int getInforId() {
		return inforId;
	}

	public String getLoadMethod() {
		return loadMethod;
	}

	
	public String getTitle() {
		return title;
	}

	public String getUrl() {
		return url;
	}

	public void setImgName(String imgName) {
		this.imgName = imgName;
	}

	public void setInforId(int inforId) {
		this.inforId = inforId;
	}

	public void setLoadMethod(String loadMethod) {
		this.loadMethod = loadMethod;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setUrl(String url) {
		this.url = url;
	}
	
	
}
