/*
 * Maps a response body to a QMonthVo, but only after checkResponse reports code 0. If mapping
 * fails, error is replaced with code 101 and null is returned, so a null result always has its
 * reason in getError.
 */
package com.dordebex.hbpay.response;

import com.alibaba.fastjson.JSON;
import com.dordebex.hbpay.vo.QMonthVo;
import com.dordebex.hbpay.vo.ResponseErrorVo;

/**
 * 解析Json响应数据为 <code>QMonthVo</code>
 * 
 */
public final class QMonthParser extends ResponseParser {

	private QMonthVo parseQMonth(String responseText){
		QMonthVo qMonth=null;
		checkResponse(responseText);
		if (error.getRespCode() == 0) {
			try {
				qMonth = JSON.parseObject(responseText, QMonthVo.class);
			} catch (Exception e) {
				error = new ResponseErrorVo();
				error.setRespCode(101);
				error.setRespInfo("\u4f20\u8f93\u7684\u5bf9\u8c61\u6709\u8bef\uff01\uff01");
				qMonth=null;
			}
		}
		return qMonth;
	}

	@Override
	public Object parse(String responseText) {
		return parseQMonth(responseText);
	}

}
