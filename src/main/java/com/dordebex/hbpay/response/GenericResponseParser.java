/*
 * Maps a whole response body to a ResponseVo after checkResponse reports code 0. A body that
 * cannot be mapped changes error to code 101, and in either failure case the result is null.
 */
package com.dordebex.hbpay.response;

import com.alibaba.fastjson.JSON;
import com.dordebex.hbpay.vo.ResponseErrorVo;
import com.dordebex.hbpay.vo.ResponseVo;

/**
 * 解析Json响应数据为一般响应结构
 * 
 */
public final class GenericResponseParser extends ResponseParser {

    private ResponseVo parseResponseVo(String responseText) {
	ResponseVo response = null;
	checkResponse(responseText);
	if (error.getRespCode() == 0) {
	    try {
		response = JSON.parseObject(responseText, ResponseVo.class);
	    } catch (Exception e) {
		error = new ResponseErrorVo();
		error.setRespCode(101);
		error.setRespInfo("\u4f20\u8f93\u7684\u5bf9\u8c61\u6709\u8bef\uff01\uff01");
		response = null;
	    }
	}

	return response;
    }

    @Override
    public Object parse(String responseText) {
	return parseResponseVo(responseText);
    }

}
