/*
 * Holds one payment order as thirteen plain strings, each with a getter and a setter and no
 * checks, defaults or derived values. Every field starts null and changes only through its setter,
 * so callers fill in what they need before sending or serializing the object. YTPayResult carries
 * one of these in json_pay.
 */
package com.zenbevio.ytmall.domain;

import java.io.Serializable;

public class YTOrderInfo implements Serializable{
	/** default serial version id */
	private static final long				serialVersionUID		= 1L;

	/** String: 商户号 */
	private String				oid_partner;

	/** String: 订单号 */
	private String				no_order;

	/** String: 订单商户 */
	private String				busi_partner;

	/** String: 订单金额 */
	private String				money_order;

	/** String: 商品名称 */
	private String				name_goods;

	/** String: 订单创建时间 */
	private String				dt_order;

	/** String: 商品信息 */
	private String				info_order;

	/** String: 通知url */
	private String				notify_url;

	/** String: 支付方式 */
	private String				pay_type;

	/**
	 * Like the described fields, bank_code and force_bank are free text that the class neither
	 * checks nor relates to pay_type.
	 */
	private String             bank_code;

	private String				force_bank;

	/** String: 签名类型 */
	private String				sign_type;

	/** String: 签名 */
	private String Sign;

	public String getBank_code() {
		return bank_code;
	}

	public String getBusi_partner() {
		return busi_partner;
	}

	public String getDt_order() {
		return dt_order;
	}

	public String getForce_bank() {
		return force_bank;
	}

	public String getInfo_order() {
		return info_order;
	}

	public String getMoney_order() {
		return money_order;
	}

	public String getName_goods() {
		return name_goods;
	}

	public String getNo_order() {
		return no_order;
	}

	public String getNotify_url() {
		return notify_url;
	}

	public String getOid_partner() {
		return oid_partner;
	}

	public String getPay_type() {
		return pay_type;
	}

	/**
	 * The backing field is spelled Sign with a capital S, while the accessor pair is
	 * getSign/setSign, so anything that maps by field name sees the capitalised spelling.
	 */
	public String getSign() {
		return Sign;
	}

	public String getSign_type() {
		return sign_type;
	}

	public void setBank_code(String bank_code) {
		this.bank_code = bank_code;
	}

	public void setBusi_partner(String busi_partner) {
		this.busi_partner = busi_partner;
	}

	public void setDt_order(String dt_order) {
		this.dt_order = dt_order;
	}

	public void setForce_bank(String force_bank) {
		this.force_bank = force_bank;
	}

	public void setInfo_order(String info_order) {
		this.info_order = info_order;
	}

	/**
	 * The amount is stored exactly as given, so format and precision are left to the caller.
	 */
	public void setMoney_order(String money_order) {
		this.money_order = money_order;
	}

	public void setName_goods(String name_goods) {
		this.name_goods = name_goods;
	}

	public void setNo_order(String no_order) {
		this.no_order = no_order;
	}

	public void setNotify_url(String notify_url) {
		this.notify_url = notify_url;
	}

	public void setOid_partner(String oid_partner) {
		this.oid_partner = oid_partner;
	}

	public void setPay_type(String pay_type) {
		this.pay_type = pay_type;
	}

	public void setSign(String sign) {
		this.Sign = sign;
	}

	public void setSign_type(String sign_type) {
		this.sign_type = sign_type;
	}
	
	

}
