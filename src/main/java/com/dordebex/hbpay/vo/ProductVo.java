/*
 * Serializable bean describing a product by a string id and name, an integer hidden field, and two
 * title-and-content pairs of tip text, one for charging and one for confirmation.
 */
package com.dordebex.hbpay.vo;

import java.io.Serializable;

public class ProductVo implements Serializable {

	private static final long serialVersionUID = 2918043595194995827L;

	private String id;

	private String productName;

	/**
	 * An int rather than a boolean, defaulting to 0; nothing here gives meaning to its values.
	 */
	private int hidden;

	/**
	 * The four tip strings are independent; setting a title neither requires nor fills its
	 * content.
	 */
	private String chargeTipTitle;
	private String chargeTipContent;
	private String confirmTipTitle;
	private String confirmTipContent;

	public String getChargeTipContent() {
		return chargeTipContent;
	}

	public String getChargeTipTitle() {
		return chargeTipTitle;
	}

	public String getConfirmTipContent() {
		return confirmTipContent;
	}

	public String getConfirmTipTitle() {
		return confirmTipTitle;
	}

	public int getHidden() {
		return hidden;
	}

	public String getId() {
		return id;
	}

	public String getProductName() {
		return productName;
	}

	public void setChargeTipContent(String chargeTipContent) {
		this.chargeTipContent = chargeTipContent;
	}

	public void setChargeTipTitle(String chargeTipTitle) {
		this.chargeTipTitle = chargeTipTitle;
	}

	public void setConfirmTipContent(String confirmTipContent) {
		this.confirmTipContent = confirmTipContent;
	}

	public void setConfirmTipTitle(String confirmTipTitle) {
		this.confirmTipTitle = confirmTipTitle;
	}

	public void setHidden(int hidden) {
		this.hidden = hidden;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

}
