/*
 * Reply wrapper with transcode, ret_code and ret_msg strings and a nested YTOrderInfo in json_pay.
 * It is only a container: getters return what the setters stored, json_pay is null until set, and
 * no reply code is interpreted here. Its shape mirrors YTOrderResult, but it nests YTOrderInfo
 * instead of YTOrderResultInfo.
 */
package com.zenbevio.ytmall.domain;

import java.io.Serializable;

public class YTPayResult implements Serializable
{
    /** default serial version id */
    private static final long serialVersionUID = 1L;

    /**
     * String: 交易码
     */
    private String            transcode;

    /**
     * String: 应答码
     */
    private String            ret_code;

    /**
     * String: 应答信息
     */
    private String            ret_msg;

    /**
     * YTOrderInfo：订单信息
     */
    private YTOrderInfo       json_pay;

    public YTOrderInfo getJson_pay()
    {
        return json_pay;
    }

    public String getRet_code()
    {
        return ret_code;
    }

    public String getRet_msg()
    {
        return ret_msg;
    }

    public String getTranscode()
    {
        return transcode;
    }

    public void setJson_pay(YTOrderInfo json_pay)
    {
        this.json_pay = json_pay;
    }

    public void setRet_code(String ret_code)
    {
        this.ret_code = ret_code;
    }

    public void setRet_msg(String ret_msg)
    {
        this.ret_msg = ret_msg;
    }

    public void setTranscode(String transcode)
    {
        this.transcode = transcode;
    }
}
