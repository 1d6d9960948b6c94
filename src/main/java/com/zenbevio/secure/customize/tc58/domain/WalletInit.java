/*
 * Models the data of a wallet initialization step. It holds the order fields (business type, date,
 * goods, amount, order number, notify address, partner and channel) together with the user's
 * account state: login name, password and sign-code flags, balance, bound card count and details,
 * trader name, and bill and user numbers. It extends SecureBaseBean for the shared code, token,
 * device and paging fields. All values except the card list are strings stored without parsing,
 * and each accessor touches exactly one field.
 */
package com.zenbevio.secure.customize.tc58.domain;

import java.util.List;

/**
 * 钱包初始化实体
 * 
 * @file WalletInit.java
 */
public class WalletInit extends SecureBaseBean {
    /**
     * Separate from SecureBaseBean's serialVersionUID; both take part in the serialized form, so
     * changing either breaks reading older serialized data of this class.
     */
    private static final long    serialVersionUID = 1L;
    /**
     * 商户业务类型
     */
    private String               busi_partner;
    /**
     * 交易日期
     */
    private String               dt_order;
    /**
     * 商品信息
     */
    private String               info_order;
    /**
     * 交易金额
     */
    private String               money_order;
    /**
     * 商品名称
     */
    private String               name_goods;
    /**
     * 商户订单号
     */
    private String               no_order;
    /**
     * 服务器异步通知地址
     */
    private String               notify_url;
    /**
     * 商户号
     */
    private String               oid_partner;
    /**
     * 支付通道
     */
    private String               pay_chnl;
    /**
     * 用户登录名
     */
    private String               user_login;
    /**
     * 支付密码标志
     */
    private String               flag_paypasswd;
    /**
     * 商户名称
     */
    private String               name_trader;
    /**
     * 是否具有快捷授权码功能
     */
    private String               flag_signcode;
    /**
     * 可用余额
     */
    private String               amt_balance;
    /**
     * 交易号
     */
    private String               oid_traderno;
    /**
     * 绑卡数量
     */
    private String               count_bind;
    /**
     * 用户姓名
     */
    private String               name_user;
    /**
     * 支付单号
     */
    private String               oid_paybill;
    /**
     * 支付用户号
     */
    private String               oid_userno;
    /**
     * 认证信息
     */
    private String               sign;
    /**
     * 认证方式
     */
    private String               sign_type;

    /**
     * Stored and returned unchanged; the class attaches no logic to mod_passwd.
     */
    private String               mod_passwd;
    /**
     * Bound card details as BindCardInfo entries. The field is null until setResultList is called,
     * and the class does not keep its size in step with count_bind.
     */
    private List<BindCardInfo>   resultList;
    /**
     * The balance is text; the class does no numeric parsing, so units and format are set by
     * whoever fills it.
     */
    public String getAmt_balance() {
        return amt_balance;
    }
    public String getBusi_partner() {
        return busi_partner;
    }
    /**
     * Returns the count as stored; it is not derived from resultList, so the two can disagree if
     * they are set separately.
     */
    public String getCount_bind() {
        return count_bind;
    }
    public String getDt_order() {
        return dt_order;
    }
    public String getFlag_paypasswd() {
        return flag_paypasswd;
    }
    public String getFlag_signcode() {
        return flag_signcode;
    }
    public String getInfo_order() {
        return info_order;
    }
    public String getMod_passwd() {
        return mod_passwd;
    }
    /**
     * money_order here and in PayRequest are both strings, so copying between the two beans needs
     * no conversion.
     */
    public String getMoney_order() {
        return money_order;
    }
    public String getName_goods() {
        return name_goods;
    }
    public String getName_trader() {
        return name_trader;
    }
    public String getName_user() {
        return name_user;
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
    public String getOid_paybill() {
        return oid_paybill;
    }
    public String getOid_traderno() {
        return oid_traderno;
    }
    public String getOid_userno() {
        return oid_userno;
    }
    public String getPay_chnl() {
        return pay_chnl;
    }
    /**
     * Returns the same list object that was set, not a copy, so changes made through it are seen
     * by every holder of this bean.
     */
    public List<BindCardInfo> getResultList() {
        return resultList;
    }
    /**
     * PayRequest names its signature fields partner_sign and partner_sign_type, while this bean
     * uses sign and sign_type; code moving signatures between them must map the names.
     */
    public String getSign() {
        return sign;
    }
    public String getSign_type() {
        return sign_type;
    }
    public String getUser_login() {
        return user_login;
    }
    public void setAmt_balance(String amt_balance) {
        this.amt_balance = amt_balance;
    }
    public void setBusi_partner(String busi_partner) {
        this.busi_partner = busi_partner;
    }
    public void setCount_bind(String count_bind) {
        this.count_bind = count_bind;
    }
    public void setDt_order(String dt_order) {
        this.dt_order = dt_order;
    }
    public void setFlag_paypasswd(String flag_paypasswd) {
        this.flag_paypasswd = flag_paypasswd;
    }
    public void setFlag_signcode(String flag_signcode) {
        this.flag_signcode = flag_signcode;
    }
    public void setInfo_order(String info_order) {
        this.info_order = info_order;
    }
    public void setMod_passwd(String mod_passwd) {
        this.mod_passwd = mod_passwd;
    }
    public void setMoney_order(String money_order) {
        this.money_order = money_order;
    }
    public void setName_goods(String name_goods) {
        this.name_goods = name_goods;
    }
    public void setName_trader(String name_trader) {
        this.name_trader = name_trader;
    }
    public void setName_user(String name_user) {
        this.name_user = name_user;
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
    public void setOid_paybill(String oid_paybill) {
        this.oid_paybill = oid_paybill;
    }
    public void setOid_traderno(String oid_traderno) {
        this.oid_traderno = oid_traderno;
    }
    public void setOid_userno(String oid_userno) {
        this.oid_userno = oid_userno;
    }
    public void setPay_chnl(String pay_chnl) {
        this.pay_chnl = pay_chnl;
    }
    /**
     * Keeps a reference to the caller's list, so later changes the caller makes to that list show
     * up here.
     */
    public void setResultList(List<BindCardInfo> resultList) {
        this.resultList = resultList;
    }
    public void setSign(String sign) {
        this.sign = sign;
    }
    public void setSign_type(String sign_type) {
        this.sign_type = sign_type;
    }
    public void setUser_login(String user_login) {
        this.user_login = user_login;
    }
}
