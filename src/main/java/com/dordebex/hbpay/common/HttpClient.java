package com.dordebex.hbpay.common;

import com.dordebex.hbpay.util.JsonResponseParser;

import java.util.List;
import java.util.Map;

/**
 * 旧版充值界面的折扣查询
 */
public final class HttpClient {

	/**
	 * 从保存的配置JSON的 listMarketing 中取产品的折扣内容，没有时为null
	 */
	public static String queryDiscount(String productId, String json) {
		List<Map<String, Object>> sales = JsonResponseParser.parseJson(json).getList("listMarketing");
		if (sales != null) {
			for (Map<String, Object> sale : sales) {
				if (productId.equals(sale.get("objid"))) {
					return (String) sale.get("content");
				}
			}
		}
		return null;
	}
}
