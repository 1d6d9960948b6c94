/*
 * Holds the parameters of a wallet payment request as a mutable, serializable bean: order data,
 * partner and user identifiers, channel and bank choices, a timestamp and the partner signature.
 * It extends SecureBaseBean, so it also carries that class's return code, token, device and paging
 * fields. Each accessor reads or writes one field directly, with no validation or conversion. A
 * field therefore reads null, or 0 for the timestamp, until its setter has been called.
 */
package com.zenbevio.secure.customize.tc58.domain;

import java.io.Serializable;

/**
 * 钱包支付请求参数类
 * @file PayRequest.java
 */
public class PayRequest extends SecureBaseBean implements Serializable{
    /**
     * Kept at 1L; changing it makes instances serialized with the old value fail to deserialize
     * with an InvalidClassException.
     */
    private static final long serialVersionUID = 1L;
    private String          busi_partner;
    private String          dt_order;
    private String          info_order;
    /**
     * The amount is held as text; nothing here parses or checks it, so its format is whatever the
     * caller supplies.
     */
    private String          money_order;
    private String          name_goods;
    private String          no_order;
    private String          notify_url;
    private String          oid_partner;
    /**
     * The only primitive field, so it defaults to 0 rather than null when unset.
     */
    private long            pay_timestamp;
    private String          pay_type;
    private String          bank_code;
    private String          oid_userno;

    /**
     * 标识支付渠道
     */
    private String          pay_chnl;

    private String 			force_bank;//是否强制使用某个银行
	//签名部分
    private String          partner_sign;
    /**
     * No code in this class builds or checks a signature; partner_sign and partner_sign_type keep
     * whatever the caller stores.
     */
    private String          partner_sign_type;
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
    public String getOid_userno() {
        return oid_userno;
    }
    public String getPartner_sign() {
        return partner_sign;
    }
    public String getPartner_sign_type() {
        return partner_sign_type;
    }
    public String getPay_chnl() {
        return pay_chnl;
    }
    public long getPay_timestamp() {
        return pay_timestamp;
    }
    public String getPay_type() {
        return pay_type;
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
    public void setOid_userno(String oid_userno) {
        this.oid_userno = oid_userno;
    }
    public void setPartner_sign(String partner_sign) {
        this.partner_sign = partner_sign;
    }
    public void setPartner_sign_type(String partner_sign_type) {
        this.partner_sign_type = partner_sign_type;
    }
    public void setPay_chnl(String pay_chnl) {
        this.pay_chnl = pay_chnl;
    }
    /**
     * Any long is accepted, including zero or a negative value.
     */
    public void setPay_timestamp(long pay_timestamp) {
        this.pay_timestamp = pay_timestamp;
    }
    public void setPay_type(String pay_type) {
        this.pay_type = pay_type;
    }
}
