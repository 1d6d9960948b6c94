/*
 * Serializable bean pairing a question title with its content text; both are plain strings with no
 * checks.
 */
package com.dordebex.hbpay.vo;

import java.io.Serializable;

public class FaqVo implements Serializable{

	private static final long serialVersionUID = 7817894918568681665L;
	
	private String title;
	
	private String content;

	public String getContent() {
		return content;
	}

	public String getTitle() {
		return title;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	
}
