package com.dordebex.hbpay.vo;

import java.io.Serializable;

/**
 * 响应的错误码和描述信息
 */
public class ResponseErrorVo implements Serializable{
	private static final long serialVersionUID = 1L;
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
