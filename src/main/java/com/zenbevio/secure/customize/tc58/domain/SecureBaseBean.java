/*
 * Provides the fields shared by the beans that extend it, such as PayRequest and WalletInit: a
 * return code and message, a token, machine and device identifiers, an app version, a transaction
 * code and paging values. It is a plain mutable bean whose accessors each read or write one field
 * without checks.
 */
package com.zenbevio.secure.customize.tc58.domain;

import java.io.Serializable;

public class SecureBaseBean implements Serializable{
    /**
     * Each subclass declares its own serialVersionUID; this one governs only this class's fields
     * in the serialized form.
     */
    private static final long serialVersionUID = 1L;
    /**
     * 响应代码
     */
    private String          ret_code;
    /**
     * 响应消息
     */
    private String          ret_msg;
    /**
    * 中间件令牌
    */
    private String          token;
    /**
     * 机器标识
     */
    private String          machine_id;
    /**
     * 客户端传入的IMEI信息
     */
    private String          imei_request;
    /**
     * 客户端传入的IMSI信息
     */
    private String          imsi_request;
    /**
     * 中间件版本号
     */
    private String          ver_app;
    
    
    private String 			transcode;
    
    /**
     * The paging values count_all, max_records and offset are held as strings; this class neither
     * parses them nor checks that they are numeric or non-negative.
     */
    private String          count_all;
    private String          max_records;
    private String          offset;
    /**
     * Accessors have no side effects: a getter returns exactly what the matching setter last
     * stored, or null.
     */
    public String getCount_all() {
        return count_all;
    }
    public String getImei_request() {
        return imei_request;
    }
    public String getImsi_request() {
        return imsi_request;
    }
    public String getMachine_id() {
        return machine_id;
    }
    public String getMax_records() {
        return max_records;
    }
    public String getOffset() {
        return offset;
    }
    public String getRet_code() {
        return ret_code;
    }
    public String getRet_msg() {
        return ret_msg;
    }
    public String getToken() {
        return token;
    }
    public String getTranscode() {
        return transcode;
    }
    public String getVer_app() {
        return ver_app;
    }
    public void setCount_all(String count_all) {
        this.count_all = count_all;
    }
    public void setImei_request(String imei_request) {
        this.imei_request = imei_request;
    }
    public void setImsi_request(String imsi_request) {
        this.imsi_request = imsi_request;
    }
    public void setMachine_id(String machine_id) {
        this.machine_id = machine_id;
    }
    public void setMax_records(String max_records) {
        this.max_records = max_records;
    }
    public void setOffset(String offset) {
        this.offset = offset;
    }
    public void setRet_code(String ret_code) {
        this.ret_code = ret_code;
    }
    public void setRet_msg(String ret_msg) {
        this.ret_msg = ret_msg;
    }
    public void setToken(String token) {
        this.token = token;
    }
    public void setTranscode(String transcode) {
        this.transcode = transcode;
    }
    public void setVer_app(String ver_app) {
        this.ver_app = ver_app;
    }
}
