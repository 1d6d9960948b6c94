/*
 * Serializable bean for one sale item with an objid string, content text and a content type
 * string, stored and returned without checks.
 */
package com.dordebex.hbpay.vo;

import java.io.Serializable;

public class SaleVo implements Serializable {

	private static final long serialVersionUID = 5695945878329434048L;

	private String objid;

	private String content;

	/**
	 * A free string; nothing here restricts its values.
	 */
	private String contentType;

	public String getContent() {
		return content;
	}

	public String getContentType() {
		return contentType;
	}

	public String getObjid() {
		return objid;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setContentType(String contentType) {
		this.contentType = contentType;
	}

	public void setObjid(String objid) {
		this.objid = objid;
	}

}
