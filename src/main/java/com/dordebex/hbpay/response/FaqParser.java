/*
 * Extracts the "listFaq" array from a response as a list of FaqVo. A non-zero code from
 * checkResponse, or any failure to read the array, yields null with the reason available through
 * getError.
 */
package com.dordebex.hbpay.response;

import com.alibaba.fastjson.JSON;
import com.dordebex.hbpay.vo.FaqVo;
import com.dordebex.hbpay.vo.ResponseErrorVo;

import java.util.List;

import org.json.JSONObject;

/**
 * 解析Json响应数据为帮助列表
 *
 */
public final class FaqParser extends ResponseParser {



    private List<FaqVo> parseFaqs(String responseText) {
	List<FaqVo> faqs = null;
	checkResponse(responseText);
	if (error.getRespCode() == 0) {
	    try {
		JSONObject jo = new JSONObject(responseText);
		faqs = JSON.parseArray(jo.getString("listFaq"),
			FaqVo.class);
	    } catch (Exception e) {
		// Replaces the checked result with code 101 so that callers can tell a bad body from a
		// refused request.
		error = new ResponseErrorVo();
		error.setRespCode(101);
		error.setRespInfo("\u4f20\u8f93\u7684\u5bf9\u8c61\u6709\u8bef\uff01\uff01");
	    }
	}
	return faqs;
    }

    @Override
    public Object parse(String responseText) {
	return parseFaqs(responseText);
    }

}
