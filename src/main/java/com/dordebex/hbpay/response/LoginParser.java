/*
 * Maps a login response to a LoginVo only after checkResponse reports code 0. A mapping failure
 * becomes code 101, and null is returned whenever error is not code 0.
 */
package com.dordebex.hbpay.response;

import com.alibaba.fastjson.JSON;
import com.dordebex.hbpay.vo.LoginVo;
import com.dordebex.hbpay.vo.ResponseErrorVo;

/** json解析登录信息 */
public final class LoginParser extends ResponseParser {

    private LoginVo parseLogin(String responseText) {
	LoginVo user = null;
	checkResponse(responseText);
	if (error.getRespCode() == 0) {
	    try {
		user = JSON.parseObject(responseText, LoginVo.class);

	    } catch (Exception e) {
		// Reached only when the code was 0 but fastjson rejected the body for LoginVo.
		error = new ResponseErrorVo();
		error.setRespCode(101);
		error.setRespInfo("\u4f20\u8f93\u7684\u5bf9\u8c61\u6709\u8bef\uff01\uff01");
		user = null;
	    }
	}

	return user;
    }

    @Override
    public Object parse(String responseText) {
	return parseLogin(responseText);
    }

}
