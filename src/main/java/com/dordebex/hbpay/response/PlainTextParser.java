/*
 * Returns the body unchanged when checkResponse reports code 0, and null otherwise.
 */
package com.dordebex.hbpay.response;

/**
 * 响应数据通用解析,对响应的字符串原样返回
 * 
 */
public final class PlainTextParser extends ResponseParser {


	@Override
	public Object parse(String responseText){
		checkResponse(responseText);
		return (error.getRespCode()==0?responseText:null);
	}
}
