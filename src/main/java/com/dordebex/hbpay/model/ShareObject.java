package com.dordebex.hbpay.model;

import java.io.Serializable;

/**
 * Serializable holder of content, a name and an int rsId.
 */
public class ShareObject implements Serializable{
	private static final long serialVersionUID = 2309048670307453510L;
	private String content;
	private String name;
	private int rsId;
	
	public String getContent() {
		return content;
	}
	public String getName() {
		return name;
	}
	public int getRsId() {
		return rsId;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setRsId(int rsId) {
		this.rsId = rsId;
	}
}
