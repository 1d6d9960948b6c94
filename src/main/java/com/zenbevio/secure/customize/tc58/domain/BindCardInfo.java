/*
 * Plain holder for the details of a bound card: agreement numbers, phone, bank name and code, card
 * number and type, registration date, and identity number and type. Every field is a string set
 * and read through accessors with no parsing or validation. Each field stays null until its setter
 * is called. reg_date in particular is kept as text, so any date handling is left to whoever reads
 * it.
 */
package com.zenbevio.secure.customize.tc58.domain;

public class BindCardInfo {
	/**
	 * 绑卡协议号
	 */
	private String agreementno;
	
	/**
	 * 用户银行卡标识
	 */
	private String agreement_s;
	private String bind_mob;
	
	/**
	 * 银行名称
	 */
	private String bankname;
	
	/**
	 * 银行卡号
	 */
	private String cardno;
	
	/**
	 * 银行卡类型
	 */
	private String cardtype;
	
	/**
	 * 注册时间
	 */
	private String reg_date;
	
	/**
	 * 身份证号
	 */
	private String idno;
	
	/**
	 * 证件类型
	 */
	private String idtype;
	
	/**
	 * 银行编号
	 */
	private String bankcode;
	
	/**
	 * Returns the field as set, or null before setAgreement_s is called.
	 */
	public String getAgreement_s() {
		return agreement_s;
	}

	public String getAgreementno() {
		return agreementno;
	}

	public String getBankcode() {
		return bankcode;
	}

	public String getBankname() {
		return bankname;
	}

	public String getBind_mob() {
		return bind_mob;
	}

	public String getCardno() {
		return cardno;
	}

	public String getCardtype() {
		return cardtype;
	}

	public String getIdno() {
		return idno;
	}

	public String getIdtype() {
		return idtype;
	}

	public String getReg_date() {
		return reg_date;
	}

	public void setAgreement_s(String agreement_s) {
		this.agreement_s = agreement_s;
	}

	public void setAgreementno(String agreementno) {
		this.agreementno = agreementno;
	}

	public void setBankcode(String bankcode) {
		this.bankcode = bankcode;
	}

	public void setBankname(String bankname) {
		this.bankname = bankname;
	}

	public void setBind_mob(String bind_mob) {
		this.bind_mob = bind_mob;
	}

	public void setCardno(String cardno) {
		this.cardno = cardno;
	}

	public void setCardtype(String cardtype) {
		this.cardtype = cardtype;
	}

	public void setIdno(String idno) {
		this.idno = idno;
	}

	public void setIdtype(String idtype) {
		this.idtype = idtype;
	}

	public void setReg_date(String reg_date) {
		this.reg_date = reg_date;
	}
	
	

}
