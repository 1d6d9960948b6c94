/*
 * Reads the "productRebateList" array of a response into a list of RebateVo. It returns null when
 * checkResponse reports a non-zero code or when the array is missing or cannot be mapped, and in
 * the latter case error becomes code 101.
 */
package com.dordebex.hbpay.response;

import com.alibaba.fastjson.JSON;
import com.dordebex.hbpay.vo.RebateVo;
import com.dordebex.hbpay.vo.ResponseErrorVo;

import java.util.List;

import org.json.JSONObject;

/**
 * 解析响应数据为 <code>RebateVo</code> 列表
 * 
 */
public final class RebateParser extends ResponseParser {

    private List<RebateVo> parseRebates(String responseText) {
	List<RebateVo> rebates = null;
	checkResponse(responseText);
	if (error.getRespCode() == 0) {
	    try {
		JSONObject jo = new JSONObject(responseText);
		// Only the named array is mapped; other keys in the body are ignored here.
		rebates = JSON.parseArray(
			jo.getString("productRebateList"),
			RebateVo.class);
	    } catch (Exception e) {
		error = new ResponseErrorVo();
		error.setRespCode(101);
		error.setRespInfo("\u4f20\u8f93\u7684\u5bf9\u8c61\u6709\u8bef\uff01\uff01");
	    }
	}
	return rebates;
    }

    @Override
    public Object parse(String responseText) {
	return parseRebates(responseText);
    }

}
