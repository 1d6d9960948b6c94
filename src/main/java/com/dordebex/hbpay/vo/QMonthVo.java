/*
 * Serializable bean for one monthly order record: status, apply and cancel times, the current
 * month, cost, order amount, paid money and a target number, every one kept as a string.
 */
package com.dordebex.hbpay.vo;

import java.io.Serializable;

public class QMonthVo implements Serializable{

	private static final long serialVersionUID = 4731058612760239739L;
	private String nowStatus;
	private String applyTime;
	private String thisMonth;
	private String cost;
	/**
	 * Reached through getOrderAmout and setOrderAmout, so bean-based mappers see the property
	 * under that same spelling.
	 */
	private String orderAmout;
	private String cancelTime;
	private String payMoney;
	private String targetNumber;
	/**
	 * Times and amounts are unparsed strings; callers convert them and must handle null for any
	 * field never set.
	 */
	public String getApplyTime() {
		return applyTime;
	}
	public String getCancelTime() {
		return cancelTime;
	}
	public String getCost() {
		return cost;
	}
	public String getNowStatus() {
		return nowStatus;
	}
	public String getOrderAmout() {
		return orderAmout;
	}
	public String getPayMoney() {
		return payMoney;
	}
	public String getTargetNumber() {
		return targetNumber;
	}
	public String getThisMonth() {
		return thisMonth;
	}
	public void setApplyTime(String applyTime) {
		this.applyTime = applyTime;
	}
	public void setCancelTime(String cancelTime) {
		this.cancelTime = cancelTime;
	}
	public void setCost(String cost) {
		this.cost = cost;
	}
	public void setNowStatus(String nowStatus) {
		this.nowStatus = nowStatus;
	}
	public void setOrderAmout(String orderAmout) {
		this.orderAmout = orderAmout;
	}
	public void setPayMoney(String payMoney) {
		this.payMoney = payMoney;
	}
	public void setTargetNumber(String targetNumber) {
		this.targetNumber = targetNumber;
	}
	public void setThisMonth(String thisMonth) {
		this.thisMonth = thisMonth;
	}
	
}
