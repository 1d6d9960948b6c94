/*
 * Holds one entry of the list that YtConsumeList keeps in orderlist, as seven strings with
 * accessors. Amounts, the date and the status are all stored as text, so no parsing, comparison or
 * status check happens here.
 */
package com.zenbevio.ytmall.domain;

import java.io.Serializable;

public class YtConsumeInfo implements Serializable {

	/** default serial version id */
	private static final long	serialVersionUID	= 1L;

	/** String: 商户号 */
	private String				mb_cust;

	/** String: 订单号 */
	private String				no_order;

	/** String: 订单金额 */
	private String				money_order;

	/** String: 商品名称 */
	private String				own_goods;

	private String				dt_order;

	/**
	 * sta_order is an unconstrained string, and the class defines no set of allowed values.
	 */
	private String				sta_order;

	/**
	 * price_goods is stored next to money_order with no check that the two agree.
	 */
	private String				price_goods;

	public String getDt_order() {
		return dt_order;
	}

	public String getMb_cust() {
		return mb_cust;
	}

	public String getMoney_order() {
		return money_order;
	}

	public String getNo_order() {
		return no_order;
	}

	public String getOwn_goods() {
		return own_goods;
	}

	public String getPrice_goods() {
		return price_goods;
	}

	public String getSta_order() {
		return sta_order;
	}

	public void setDt_order(String dt_order) {
		this.dt_order = dt_order;
	}

	public void setMb_cust(String mb_cust) {
		this.mb_cust = mb_cust;
	}

	public void setMoney_order(String money_order) {
		this.money_order = money_order;
	}

	public void setNo_order(String no_order) {
		this.no_order = no_order;
	}

	public void setOwn_goods(String own_goods) {
		this.own_goods = own_goods;
	}

	public void setPrice_goods(String price_goods) {
		this.price_goods = price_goods;
	}

	public void setSta_order(String sta_order) {
		this.sta_order = sta_order;
	}

}
