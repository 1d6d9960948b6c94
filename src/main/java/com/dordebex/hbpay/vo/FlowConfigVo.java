/*
 * Serializable bean describing one flow package option by code, name, price and size, plus a
 * prompt text, all as unchecked strings.
 */
package com.dordebex.hbpay.vo;

import java.io.Serializable;

public class FlowConfigVo implements Serializable{

	private static final long serialVersionUID = -2353911954792717305L;
	
	private String flowPackageCode;
	private String flowPackageName;
	/**
	 * Price and size are strings, so any arithmetic needs parsing by the caller and can fail on
	 * malformed values; unset fields are null rather than zero or empty.
	 */
	private String flowPackagePrice;
	private String flowPackageSize;
	private String flowPrompt;
	public String getFlowPackageCode() {
		return flowPackageCode;
	}
	public String getFlowPackageName() {
		return flowPackageName;
	}
	public String getFlowPackagePrice() {
		return flowPackagePrice;
	}
	public String getFlowPackageSize() {
		return flowPackageSize;
	}
	public String getFlowPrompt() {
		return flowPrompt;
	}
	public void setFlowPackageCode(String flowPackageCode) {
		this.flowPackageCode = flowPackageCode;
	}
	public void setFlowPackageName(String flowPackageName) {
		this.flowPackageName = flowPackageName;
	}
	public void setFlowPackagePrice(String flowPackagePrice) {
		this.flowPackagePrice = flowPackagePrice;
	}
	public void setFlowPackageSize(String flowPackageSize) {
		this.flowPackageSize = flowPackageSize;
	}
	public void setFlowPrompt(String flowPrompt) {
		this.flowPrompt = flowPrompt;
	}
	
	
}
