/*
 * Spinner entry that pairs an id with a display value, and optionally a parent id and a price.
 * toString returns the value, so adapters that render items through toString show it.
 */
package com.zenbevio.secure.customize.tc58.domain;

public class BankSpinnerItem {
	private String id;
	private String value;
	private String parentID;
	private String price;

	/**
	 * Leaves parentID and price null.
	 */
	public BankSpinnerItem(String id, String value) {
		this.id = id;
		this.value = value;
	}
	
	public BankSpinnerItem(String id, String value, String parentid,
			String price) {
		this.id = id;
		this.value = value;
		this.parentID = parentid;
		this.price = price;
	}

	public String getId() {
		return id;
	}

	public String getParentID() {
		return parentID;
	}

	public String getPrice() {
		return price;
	}

	public String getValue() {
		return value;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setParentID(String parentID) {
		this.parentID = parentID;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public void setValue(String value) {
		this.value = value;
	}
	
	@Override
	public String toString() {
		// Returns null when value was set to null.
		return value;
	}

}
