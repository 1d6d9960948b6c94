/*
 * Passes the response text through unchanged when checkResponse reports code 0, and returns null
 * otherwise.
 */
package com.dordebex.hbpay.response;

/**
 *  原始数据通用解析,对响应数据原样返回
 *
 */
public final class RawTextParser extends ResponseParser {


	@Override
	public Object parse(String responseText){
		checkResponse(responseText);
		return (error.getRespCode()==0?responseText:null);
	}
	
}
