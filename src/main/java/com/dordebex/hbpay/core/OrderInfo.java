/*
 * Holds one order's product name, prices, account, id, remark, note and phone as mutable fields
 * with getters and setters. Nothing is checked or derived here, so each field stays null or 0.0
 * until a caller sets it.
 */
package com.dordebex.hbpay.core;

/**
 * 订购商品信息
 *
 */
public final class OrderInfo {
	private String productName;
	/**
	 * unitPrice and amount are stored exactly as given and are never computed from each other in
	 * this class, so callers must keep them consistent.
	 */
	private double unitPrice;
	private double amount;
	private String account;
	private String orderId;
	private String remark;
	private String note;
	private String phone;
	public String getOrderId() {
		return orderId;
	}

	public void setAmount(double amount) {
		this.amount = amount;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public String getProductName() {
		return productName;
	}

	public void setUnitPrice(double unitPrice) {
		this.unitPrice = unitPrice;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public String getNote() {
		return note;
	}

	public void setNote(String note) {
		this.note = note;
	}

	public String getPhone() {
		return phone;
	}

	public void setAccount(String account) {
		this.account = account;
	}

	public String getAccount() {
		return account;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public double getAmount() {
		return amount;
	}

	public double getUnitPrice() {
		return unitPrice;
	}

}
