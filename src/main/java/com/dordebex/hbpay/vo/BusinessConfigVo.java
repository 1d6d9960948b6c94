/*
 * Serializable bean holding a code, a name and a home tip string; the accessors store and return
 * the values unchanged, and unset fields read as null.
 */
package com.dordebex.hbpay.vo;

import java.io.Serializable;

public class BusinessConfigVo implements Serializable{
	private static final long serialVersionUID = 5906432560997349649L;
	private String code;
	private String name;
	private String homeTip;
	public String getCode() {
		return code;
	}
	public String getHomeTip() {
		return homeTip;
	}
	public String getName() {
		return name;
	}
	public void setCode(String code) {
		this.code = code;
	}
	public void setHomeTip(String homeTip) {
		this.homeTip = homeTip;
	}
	public void setName(String name) {
		this.name = name;
	}
	
	
}
