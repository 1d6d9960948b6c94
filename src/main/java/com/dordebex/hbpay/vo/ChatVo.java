/*
 * Serializable bean for one chat entry with content, time and type, all kept as strings; nothing
 * here parses the time or checks the type, so callers own their formats.
 */
package com.dordebex.hbpay.vo;

import java.io.Serializable;

public class ChatVo implements Serializable {

	private static final long serialVersionUID = -4957115581822974855L;

	private String content;

	private String time;

	private String type;

	public String getContent() {
		return content;
	}

	public String getTime() {
		return time;
	}

	public String getType() {
		return type;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public void setType(String type) {
		this.type = type;
	}

}
