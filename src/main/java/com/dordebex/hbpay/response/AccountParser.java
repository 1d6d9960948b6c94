/*
 * Maps a response body to an AccountVo. checkResponse first stores the server's result in error,
 * and only when its code is 0 is the whole body mapped with fastjson; otherwise null comes back.
 */
package com.dordebex.hbpay.response;

import com.alibaba.fastjson.JSON;
import com.dordebex.hbpay.vo.AccountVo;
import com.dordebex.hbpay.vo.ResponseErrorVo;

/**
 * 解析Json响应数据为充值账户结构
 *
 */
public final class AccountParser extends ResponseParser {

    private AccountVo parseAccount(String responseText) {
	AccountVo account = null;
	checkResponse(responseText);
	if (error.getRespCode() == 0) {
	    try {
		account = JSON.parseObject(responseText, AccountVo.class);
	    } catch (Exception e) {
		// A body that passed the check but cannot be mapped to AccountVo is reported as code 101
		// instead, and null is returned.
		error = new ResponseErrorVo();
		error.setRespCode(101);
		error.setRespInfo("\u4f20\u8f93\u7684\u5bf9\u8c61\u6709\u8bef\uff01\uff01");
		account = null;
	    }
	}

	return account;
    }

    @Override
    public Object parse(String responseText) {
	return parseAccount(responseText);
    }

}
