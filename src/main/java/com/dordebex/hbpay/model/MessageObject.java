package com.dordebex.hbpay.model;

import java.io.Serializable;

/**
 * Carries one received SMS as built by SMSReceiver: sender address and message body.
 */
public class MessageObject implements Serializable {
	private static final long serialVersionUID = -189686112970995470L;
	private String address;
	private String content;
	
	public String getAddress() {
		return address;
	}
	public String getContent() {
		return content;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public void setContent(String content) {
		this.content = content;
	}
}
