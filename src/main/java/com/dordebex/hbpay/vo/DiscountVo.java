/*
 * Serializable bean describing a discount entry: an integer id plus open, topic, content, image
 * name and URL strings, with unchecked getters and setters.
 */
package com.dordebex.hbpay.vo;

import java.io.Serializable;

public class DiscountVo implements Serializable{
	private static final long serialVersionUID = 944977319790038170L;
	private int inforId;
	/**
	 * Held as a string, not a boolean, so its values are whatever the source supplies, and an
	 * unset one reads as null.
	 */
	private String open;
	private String actTopic;
	private String actContent;
	private String imgName;
	private String url;
	public String getActContent() {
		return actContent;
	}
	public String getActTopic() {
		return actTopic;
	}
	public String getImgName() {
		return imgName;
	}
	public int getInforId() {
		return inforId;
	}
	public String getOpen() {
		return open;
	}
	public String getUrl() {
		return url;
	}
	public void setActContent(String actContent) {
		this.actContent = actContent;
	}
	public void setActTopic(String actTopic) {
		this.actTopic = actTopic;
	}
	public void setImgName(String imgName) {
		this.imgName = imgName;
	}
	public void setInforId(int inforId) {
		this.inforId = inforId;
	}
	public void setOpen(String open) {
		this.open = open;
	}
	public void setUrl(String url) {
		this.url = url;
	}

}
