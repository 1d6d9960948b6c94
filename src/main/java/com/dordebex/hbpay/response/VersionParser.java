/*
 * Turns JSON response text into a VersionVo, returning null when the inherited checkResponse
 * leaves a non-zero code or fastjson parsing throws.
 */
package com.dordebex.hbpay.response;

import com.alibaba.fastjson.JSON;
import com.dordebex.hbpay.vo.ResponseErrorVo;
import com.dordebex.hbpay.vo.VersionVo;

/**
 * 解析Json响应数据为版本信息
 * 
 */
public final class VersionParser extends ResponseParser {

	private VersionVo parseVersion(String responseText){
		VersionVo version=null;
		checkResponse(responseText);
		// Only respCode 0 proceeds to parsing; any other code leaves version null.
		if (error.getRespCode() == 0) {
			try {
				version = JSON.parseObject(responseText, VersionVo.class);
			} catch (Exception e) {
				// A parse failure replaces the error with code 101.
				error = new ResponseErrorVo();
				error.setRespCode(101);
				error.setRespInfo("\u4f20\u8f93\u7684\u5bf9\u8c61\u6709\u8bef\uff01\uff01");
				version=null;
			}
		}
		return version;
	}
	@Override
	public Object parse(String responseText) {
		return parseVersion(responseText);
	}

}
