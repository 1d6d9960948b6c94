/*
 * Carries the outcome of a wallet payment: order echo fields, the pay bill number, the pay result,
 * settle date, return code and message, plus a signature and its type. Unlike PayRequest it does
 * not extend SecureBaseBean, so it declares its own ret_code and ret_msg. Its three constructors
 * give either an empty result or one holding only a return code and message; all other fields stay
 * null until set.
 */
package com.zenbevio.secure.customize.tc58.domain;

import java.io.Serializable;

/**
 * 钱包支付结果类
 * @file PayResult.java
 */
public class PayResult implements Serializable{
    private static final long serialVersionUID = 1L;

    /**
     * 交易日期
     */
    private String dt_order;
    /**
     * 商品信息
     */
    private String info_order;
    /**
     * 交易金额
     */
    private String money_order;
    /**
     * 商品订单号
     */
    private String no_order;
    /**
     * 商户代码
     */
    private String oid_partner;
    /**
     * 支付单号
     */
    private String oid_paybill;
    /**
     * 支付结果
     */
    private String result_pay;
    /**
     * 响应代码
     */
    private String ret_code;
    /**
     * 响应消息
     */
    private String ret_msg;
    /**
     * 结算日期
     */
    private String settle_date;
    /**
     * Stored and returned as given; nothing in this class computes or verifies the signature.
     */
    private String sign;
    private String sign_type;

    /**
     * Leaves every field null, for callers that fill the result through the setters.
     */
    public PayResult() {
    };

    /**
     * Copies only the return code and message from the error code and leaves the payment fields
     * null; a null errorCode throws NullPointerException at the first getter call.
     */
    public PayResult(ErrorCode errorCode) {
        this.ret_code = errorCode.getRetCode();
        this.ret_msg = errorCode.getRetMsg();
    }

    /**
     * Same effect as the ErrorCode constructor but takes the code and message directly; null
     * values are stored as is.
     */
    public PayResult(String retCode, String retMsg) {
        this.ret_code = retCode;
        this.ret_msg = retMsg;
    }
    public String getDt_order() {
        return dt_order;
    }
    public String getInfo_order() {
        return info_order;
    }
    public String getMoney_order() {
        return money_order;
    }
    public String getNo_order() {
        return no_order;
    }
    public String getOid_partner() {
        return oid_partner;
    }
    public String getOid_paybill() {
        return oid_paybill;
    }
    public String getResult_pay() {
        return result_pay;
    }
    public String getRet_code() {
        return ret_code;
    }
    public String getRet_msg() {
        return ret_msg;
    }
    public String getSettle_date() {
        return settle_date;
    }
    public String getSign() {
        return sign;
    }
    public String getSign_type() {
        return sign_type;
    }
    public void setDt_order(String dt_order) {
        this.dt_order = dt_order;
    }
    public void setInfo_order(String info_order) {
        this.info_order = info_order;
    }
    public void setMoney_order(String money_order) {
        this.money_order = money_order;
    }
    public void setNo_order(String no_order) {
        this.no_order = no_order;
    }
    public void setOid_partner(String oid_partner) {
        this.oid_partner = oid_partner;
    }
    public void setOid_paybill(String oid_paybill) {
        this.oid_paybill = oid_paybill;
    }
    public void setResult_pay(String result_pay) {
        this.result_pay = result_pay;
    }
    public void setRet_code(String ret_code) {
        this.ret_code = ret_code;
    }
    public void setRet_msg(String ret_msg) {
        this.ret_msg = ret_msg;
    }
    public void setSettle_date(String settle_date) {
        this.settle_date = settle_date;
    }
    public void setSign(String sign) {
        this.sign = sign;
    }
    public void setSign_type(String sign_type) {
        this.sign_type = sign_type;
    }
}
