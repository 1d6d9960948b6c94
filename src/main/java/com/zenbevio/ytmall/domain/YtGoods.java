/*
 * Describes one merchant and its products in a reply: transcode, ret_code and ret_msg, the
 * merchant name and code, two region fields, a counts string and a list of YTProduct. It has only
 * accessors, and no field is derived from another. setProductlist stores the caller's list
 * reference and getProductlist returns that same list, so changes made through either are shared.
 */
package com.zenbevio.ytmall.domain;

import java.io.Serializable;
import java.util.List;

public class YtGoods implements Serializable {
	
	/**default serial version id*/
	private static final long 	serialVersionUID = 1L;
	
	/**String:交易码
	 */
	private String 	            transcode;
	
	/**String:应答码
	 */
	private String 	            ret_code;
	
	/**String:应答信息
	 */
	private String 	            ret_msg;
	
	/**商户名称
	 */
	private String              name_belong;
	
	/**商户代码
	 */
	private String              code_belong;
	
	/**省
	 */
	private String              code_prv;
	
	/**市
	 */
	private String              prv_mb;
	
	/**每页条数
	 */
	private String              counts;
	
	/**产品列表：YTProduct
	 */
	private List<YTProduct>  productlist;

	public String getCode_belong() {
		return code_belong;
	}

	public String getCode_prv() {
		return code_prv;
	}

	/**
	 * counts is not computed from productlist, so it need not equal the list size. A null list and
	 * an empty list are both possible and mean different things to callers.
	 */
	public String getCounts() {
		return counts;
	}

	public String getName_belong() {
		return name_belong;
	}

	public List<YTProduct> getProductlist() {
		return productlist;
	}

	public String getPrv_mb() {
		return prv_mb;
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

	public void setCode_belong(String code_belong) {
		this.code_belong = code_belong;
	}

	public void setCode_prv(String code_prv) {
		this.code_prv = code_prv;
	}

	public void setCounts(String counts) {
		this.counts = counts;
	}

	public void setName_belong(String name_belong) {
		this.name_belong = name_belong;
	}

	public void setProductlist(List<YTProduct> productlist) {
		this.productlist = productlist;
	}

	public void setPrv_mb(String prv_mb) {
		this.prv_mb = prv_mb;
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
