/*
 * Serializable bean that carries share content: a title, body text, an image URL, a title link,
 * and a site name with its URL. Each is a plain String, read and written through getters and
 * setters without checks.
 */
package com.dordebex.hbpay.vo;

import java.io.Serializable;

public class ShareConfigVo implements Serializable {
	/**
	 * Fixed serialization id, so data written earlier still deserializes after compatible field
	 * changes; changing this value makes such data unreadable.
	 */
	private static final long serialVersionUID = 4761046841089401234L;

	private String title;
	private String content;
	private String imageUrl;
	private String titleUrl;
	private String site;
	private String siteUrl;

	public String getContent() {
		return content;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public String getSite() {
		return site;
	}

	public String getSiteUrl() {
		return siteUrl;
	}

	public String getTitle() {
		return title;
	}

	public String getTitleUrl() {
		return titleUrl;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public void setSite(String site) {
		this.site = site;
	}

	public void setSiteUrl(String siteUrl) {
		this.siteUrl = siteUrl;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setTitleUrl(String titleUrl) {
		this.titleUrl = titleUrl;
	}

}
