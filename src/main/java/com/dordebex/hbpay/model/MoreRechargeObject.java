package com.dordebex.hbpay.model;

import java.io.Serializable;

/**
 * Serializable pair of a name and an int icon value.
 */
public class MoreRechargeObject implements Serializable{

	private static final long serialVersionUID = -5889687807386112614L;
	private int icon;
	private String name;
	public int getIcon() {
		return icon;
	}
	public String getName() {
		return name;
	}
	public void setIcon(int icon) {
		this.icon = icon;
	}
	public void setName(String name) {
		this.name = name;
	}
}
