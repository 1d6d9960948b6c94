/*
 * Reads the "salesDetail" array of a response as a list of DiscountVo. It runs only after
 * checkResponse reports code 0, and it returns null on any failure, with the cause kept in error.
 */
package com.dordebex.hbpay.response;

import com.alibaba.fastjson.JSON;
import com.dordebex.hbpay.vo.DiscountVo;
import com.dordebex.hbpay.vo.ResponseErrorVo;

import java.util.List;

import org.json.JSONObject;

/**
 * 解析响应数据为 <code>DiscountVo</code> 列表
 *
 */
public final class DiscountParser extends ResponseParser {

    private List<DiscountVo> parseDiscounts(String responseText) {
	List<DiscountVo> discounts = null;
	checkResponse(responseText);
	if (error.getRespCode() == 0) {
	    try {
		JSONObject jo = new JSONObject(responseText);
		// A missing "salesDetail" key or a value that fastjson cannot map both end in the catch,
		// so callers never receive a partial list.
		discounts = JSON.parseArray(jo.getString("salesDetail"),
			DiscountVo.class);
	    } catch (Exception e) {
		error = new ResponseErrorVo();
		error.setRespCode(101);
		error.setRespInfo("\u4f20\u8f93\u7684\u5bf9\u8c61\u6709\u8bef\uff01\uff01");
	    }
	}
	return discounts;
    }

    @Override
    public Object parse(String responseText) {
	return parseDiscounts(responseText);
    }

}
