/*
 * Serializable holder for one payment card and the data entered around it, as the field comments
 * list: card numbers, bound phone, amount, identity number, card type, payment password, binding
 * agreement number, SMS code, credit card expiry and security code, and bank name and code. Each
 * field is read and written through plain accessors with no checks. All values except id and
 * is_backup, including the amount, stay strings in whatever format callers supply.
 */
package com.zenbevio.secure.customize.tc58.domain;

import java.io.Serializable;

public class BankCard implements Serializable{

	/**
	 * Fixed at 1 so serialized instances stay readable across compatible changes to the class;
	 * changing it makes previously serialized data fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * Defaults to 0 until setId is called.
	 */
	private long id;
	private String user_id;//用户编号
	private String card_no;//卡号
	private String card_no_short;//卡号显示
	private String bind_phone;//绑定手机
	/**
	 * Kept as text, so any arithmetic on the amount needs parsing by the caller.
	 */
	private String pay_money;//支付金额
	private String id_card;//用户身份证号
	private String card_type;//卡方式
	private String pay_passwd;//支付密码
	private String agreementno;//银行卡绑定协议号
	private String sms_code;//验证码
	private String credit_valid;//信用卡有效期
	private String credit_cv2_code;//信用卡保护码
	private String bank_name;//银行名称
	private String bank_code;//银行编号
	/**
	 * Defaults to false. With the isIs_backup getter, bean introspection sees the property as
	 * is_backup.
	 */
	private boolean is_backup;
	public String getAgreementno() {
		return agreementno;
	}
	public String getBank_code() {
		return bank_code;
	}
	public String getBank_name() {
		return bank_name;
	}
	public String getBind_phone() {
		return bind_phone;
	}
	public String getCard_no() {
		return card_no;
	}
	public String getCard_no_short() {
		return card_no_short;
	}
	public String getCard_type() {
		return card_type;
	}
	public String getCredit_cv2_code() {
		return credit_cv2_code;
	}
	public String getCredit_valid() {
		return credit_valid;
	}
	public long getId() {
		return id;
	}
	public String getId_card() {
		return id_card;
	}
	public String getPay_money() {
		return pay_money;
	}
	public String getPay_passwd() {
		return pay_passwd;
	}
	public String getSms_code() {
		return sms_code;
	}
	public String getUser_id() {
		return user_id;
	}
	public boolean isIs_backup() {
		return is_backup;
	}
	public void setAgreementno(String agreementno) {
		this.agreementno = agreementno;
	}
	public void setBank_code(String bank_code) {
		this.bank_code = bank_code;
	}
	public void setBank_name(String bank_name) {
		this.bank_name = bank_name;
	}
	public void setBind_phone(String bind_phone) {
		this.bind_phone = bind_phone;
	}
	public void setCard_no(String card_no) {
		this.card_no = card_no;
	}
	public void setCard_no_short(String card_no_short) {
		this.card_no_short = card_no_short;
	}
	public void setCard_type(String card_type) {
		this.card_type = card_type;
	}
	public void setCredit_cv2_code(String credit_cv2_code) {
		this.credit_cv2_code = credit_cv2_code;
	}
	public void setCredit_valid(String credit_valid) {
		this.credit_valid = credit_valid;
	}
	public void setId(long id) {
		this.id = id;
	}
	public void setId_card(String id_card) {
		this.id_card = id_card;
	}
	public void setIs_backup(boolean is_backup) {
		this.is_backup = is_backup;
	}
	public void setPay_money(String pay_money) {
		this.pay_money = pay_money;
	}
	public void setPay_passwd(String pay_passwd) {
		this.pay_passwd = pay_passwd;
	}
	public void setSms_code(String sms_code) {
		this.sms_code = sms_code;
	}
	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}
	
	
}
