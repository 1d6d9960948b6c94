/*
 * Plain data holder for a result page. It keeps a title, body content, target URL and token as
 * strings, each read and written through simple accessors with no checks.
 */
package com.dordebex.hbpay.core;

/**
 * 公共业务Model<br/>
 * 
 */
public final class ResultInfo {

	/** 标题 */
	private String title;
	/** 页面主体 */
	private String content;
	/** 目标页面URL */
	private String url;
	/** 令牌信息 */
	private String token;

	/**
	 * All four fields start as null until they are set.
	 */
	public ResultInfo() {

	}

	public final String getTitle() {
		return title;
	}

	public final void setTitle(String title) {
		this.title = title;
	}

	public final String getContent() {
		return content;
	}

	public final void setContent(String content) {
		this.content = content;
	}

	public final String getUrl() {
		return url;
	}

	public final void setUrl(String url) {
		this.url = url;
	}

	public final String getToken() {
		return token;
	}

	public final void setToken(String token) {
		this.token = token;
	}
}
