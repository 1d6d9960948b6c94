package com.dordebex.hbpay.model;

import java.io.Serializable;

/**
 * Plain serializable holder for one flow package. Every field, including price and size, is kept
 * as a String, so callers parse any numbers themselves.
 */
public class FlowPackageObject implements Serializable{
	/**
	 * Fixed so that serialized instances stay compatible while the field set is unchanged.
	 */
	private static final long serialVersionUID = -8360619279131751532L;
	//套餐编码
	private String packageCode;
	//套餐名称
	private String packageName;
	//套餐价格
	private String packagePrice;
	//内部销售价
	private String packageSprice;
	//套餐流量
	private String packageSize;
	
	public String getPackageCode() {
		return packageCode;
	}
	public String getPackageName() {
		return packageName;
	}
	public String getPackagePrice() {
		return packagePrice;
	}
	public String getPackageSize() {
		return packageSize;
	}
	public String getPackageSprice() {
		return packageSprice;
	}
	public void setPackageCode(String packageCode) {
		this.packageCode = packageCode;
	}
	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}
	public void setPackagePrice(String packagePrice) {
		this.packagePrice = packagePrice;
	}
	public void setPackageSize(String packageSize) {
		this.packageSize = packageSize;
	}
	public void setPackageSprice(String packageSprice) {
		this.packageSprice = packageSprice;
	}
	
	
}
