/*
 * Serializable bean for one rebate offer: an integer id plus type, business and product ids,
 * denomination, paid money, pay tip and explanation text, all as strings.
 */
package com.dordebex.hbpay.vo;

import java.io.Serializable;

public class RebateVo implements Serializable {
	private static final long serialVersionUID = -4337675593500445986L;
	private int rebateId;
	/**
	 * Stored under the name rearteType but reached only through getRebateType and setRebateType,
	 * so bean-based mappers see a rebateType property while field-based ones see rearteType.
	 */
	private String rearteType;

	private String busId;
	private String productId;
	private String denomination;
	private String payMoney;
	private String payTip;

	public String getBusId() {
		return busId;
	}

	public String getDenomination() {
		return denomination;
	}

	public String getPayMoney() {
		return payMoney;
	}

	public String getPayTip() {
		return payTip;
	}

	public String getProductId() {
		return productId;
	}

	public String getRebateExplain() {
		return rebateExplain;
	}

	public int getRebateId() {
		return rebateId;
	}

	public String getRebateType() {
		return rearteType;
	}

	public void setBusId(String busId) {
		this.busId = busId;
	}

	public void setDenomination(String denomination) {
		this.denomination = denomination;
	}

	public void setPayMoney(String payMoney) {
		this.payMoney = payMoney;
	}

	public void setPayTip(String payTip) {
		this.payTip = payTip;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public void setRebateExplain(String rebateExplain) {
		this.rebateExplain = rebateExplain;
	}

	public void setRebateId(int rebateId) {
		this.rebateId = rebateId;
	}

	public void setRebateType(String rebateType) {
		this.rearteType = rebateType;
	}

	/**
	 * Declared after the methods; field order does not affect its accessors above.
	 */
	private String rebateExplain;

}
