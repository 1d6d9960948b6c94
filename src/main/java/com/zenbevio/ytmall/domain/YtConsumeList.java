/*
 * Holds a paged reply: a transaction code, a reply code and a message, a counts string, and a list
 * of YtConsumeInfo. setOrderlist stores the given list reference itself, so later changes to that
 * list show through getOrderlist, and orderlist is null until it is set.
 */
package com.zenbevio.ytmall.domain;

import java.io.Serializable;
import java.util.List;

public class YtConsumeList implements Serializable {
	/**default serial version id*/
	private static final long serialVersionUID = 1L;
	
	/**String:本页经营单位条数
	 */
	private String             counts;
	
	/**String:交易码
	 */
	private String             transcode;
	
	/**String:应答码
	 */
	private String             ret_code;
	
	/**String:应答信息
	 */
	private String             ret_msg;
	
	private List<YtConsumeInfo> orderlist;

	
	/**
	 * counts is text and is not kept in step with orderlist.size(), so the two can differ.
	 */
	public String getCounts() {
		return counts;
	}

	public List<YtConsumeInfo> getOrderlist() {
		return orderlist;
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

	public void setCounts(String counts) {
		this.counts = counts;
	}

	public void setOrderlist(List<YtConsumeInfo> orderlist) {
		this.orderlist = orderlist;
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
