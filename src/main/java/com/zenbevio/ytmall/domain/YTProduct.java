/*
 * Holds one product item as four string fields with accessors and no logic, and YtGoods keeps a
 * list of these. Nothing here multiplies price_goods by any quantity or checks it against
 * money_order, so any total is left to callers.
 */
package com.zenbevio.ytmall.domain;

import java.io.Serializable;

/***
 * 商品项
 */
public class YTProduct implements Serializable
{

	/**default serial version id*/
	private static final long 				serialVersionUID = 1L;

	/**String:商品项的id
	 */
	private String 							oid_goodsitem;
	
	/**String:商品编号
	 */
	private String 							busi_code;
	
	/**String:详品单价
	 */
	private String 							price_goods;
	
	/**String:购买份数
	 */
	private String 							money_order;

	public String getBusi_code() {
		return busi_code;
	}

	public String getMoney_order() {
		return money_order;
	}

	public String getOid_goodsitem() {
		return oid_goodsitem;
	}

	public String getPrice_goods() {
		return price_goods;
	}

	public void setBusi_code(String busi_code) {
		this.busi_code = busi_code;
	}

	public void setMoney_order(String money_order) {
		this.money_order = money_order;
	}

	public void setOid_goodsitem(String oid_goodsitem) {
		this.oid_goodsitem = oid_goodsitem;
	}

	public void setPrice_goods(String price_goods) {
		this.price_goods = price_goods;
	}
	
}
