/*
 * Serializable bean for a bare response: an integer code that defaults to 0 and a text message
 * that defaults to null.
 */
package com.dordebex.hbpay.vo;

import java.io.Serializable;

public class ResponseVo implements Serializable{
	private static final long serialVersionUID = -3109290352673755323L;
	private int respCode;
	private String respInfo;
	public int getRespCode() {
		return respCode;
	}
	public String getRespInfo() {
		return respInfo;
	}
	public void setRespCode(int respCode) {
		this.respCode = respCode;
	}
	public void setRespInfo(String respInfo) {
		this.respInfo = respInfo;
	}
}
