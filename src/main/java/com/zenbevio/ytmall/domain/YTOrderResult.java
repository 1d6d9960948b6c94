/*
 * Reply wrapper holding a transaction code, a reply code and a reply message as strings, plus one
 * nested YTOrderResultInfo in orderJsonPay. It has no logic and interprets no reply code, and
 * orderJsonPay stays null until setOrderJsonPay is called, so readers must check it before use.
 */
package com.zenbevio.ytmall.domain;

import java.io.Serializable;

public class YTOrderResult implements Serializable{

	/**default serial version id*/
	private static final long 						serialVersionUID = 1L;
	
	/**String:交易码
	 */
	private String 									transcode;
	
	/**String:应答码
	 */
	private String 	                                ret_code;
	
	/**String:应答信息
	 */
	private String 	                                ret_msg;
	
	private YTOrderResultInfo                       orderJsonPay;

	public YTOrderResultInfo getOrderJsonPay() {
		return orderJsonPay;
	}

	public String getRet_code() {
		return ret_code;
	}

	public String getRet_msg() {
		return ret_msg;
	}

	public String getTranscode() {
		return transcode;
	}

	public void setOrderJsonPay(YTOrderResultInfo orderJsonPay) {
		this.orderJsonPay = orderJsonPay;
	}

	public void setRet_code(String ret_code) {
		this.ret_code = ret_code;
	}

	public void setRet_msg(String ret_msg) {
		this.ret_msg = ret_msg;
	}

	public void setTranscode(String transcode) {
		this.transcode = transcode;
	}
	
}
