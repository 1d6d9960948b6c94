/*
 * Serializable bean for a login response: a numeric response code and its text, plus a score and
 * counts of discounts and messages.
 */
package com.dordebex.hbpay.vo;

import java.io.Serializable;

public class LoginVo implements Serializable{
	private static final long serialVersionUID = -3109290352673755323L;
	/**
	 * The int fields default to 0 when never set, so a zero code cannot be told apart from a
	 * missing one here.
	 */
	private int respCode;
	private String respInfo;
	private int score;
	private int discountNumber;
	private int messageNumber;
	public int getDiscountNumber() {
		return discountNumber;
	}
	public int getMessageNumber() {
		return messageNumber;
	}
	public int getRespCode() {
		return respCode;
	}
	public String getRespInfo() {
		return respInfo;
	}
	public int getScore() {
		return score;
	}
	public void setDiscountNumber(int discountNumber) {
		this.discountNumber = discountNumber;
	}
	public void setMessageNumber(int messageNumber) {
		this.messageNumber = messageNumber;
	}
	public void setRespCode(int respCode) {
		this.respCode = respCode;
	}
	public void setRespInfo(String respInfo) {
		this.respInfo = respInfo;
	}
	public void setScore(int score) {
		this.score = score;
	}
	
	
}
