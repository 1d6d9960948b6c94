/*
 * Returns the "RecommendMessage" string of a response, or null. A non-zero code from checkResponse
 * leaves that code in error, and a missing key sets code 101.
 */
package com.dordebex.hbpay.response;

import com.dordebex.hbpay.vo.ResponseErrorVo;

import org.json.JSONObject;

/**
 * 解析Json响应数据为订购推荐消息字符串
 * 
 */
public final class RecommendParser extends ResponseParser {

	private String parseRecommendMessage(String responseText) {
		String rm=null;
		checkResponse(responseText);
		if(error.getRespCode()==0){
			try {
			JSONObject jo=new JSONObject(responseText);
			// getString throws for a missing key, so an absent message is reported as code 101,
			// not returned as null with code 0.
			rm=jo.getString("RecommendMessage");
			} catch (Exception e) {
				error=new ResponseErrorVo();
				error.setRespCode(101);
				error.setRespInfo("\u4f20\u8f93\u7684\u5bf9\u8c61\u6709\u8bef\uff01\uff01");
			}
		}
		return rm;
	}

	@Override
	public Object parse(String responseText){
		return parseRecommendMessage(responseText);
	}
}
