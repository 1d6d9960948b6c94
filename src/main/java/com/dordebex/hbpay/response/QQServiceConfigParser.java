/*
 * Builds a QQServiceConfigVo by hand from a response that passed checkResponse with code 0. The
 * "qqServiceList" array is mapped to QQServiceObject items, and three text fields go through
 * CommonUtils.decodeUrlTrimmed. If any required key fails, the result is null with code 101.
 */
package com.dordebex.hbpay.response;

import com.alibaba.fastjson.JSON;
import com.dordebex.hbpay.util.CommonUtils;
import com.dordebex.hbpay.vo.QQServiceConfigVo;
import com.dordebex.hbpay.model.QQServiceObject;
import com.dordebex.hbpay.vo.ResponseErrorVo;

import org.json.JSONObject;

/**
 * 解析json响应数据为QQ业务配置
 * 
 */
public final class QQServiceConfigParser extends ResponseParser {

	private QQServiceConfigVo parseQQServiceConfig(String responseText) {
		QQServiceConfigVo qServiceConfig = null;
		checkResponse(responseText);
		if (error.getRespCode() == 0) {
			try {
				JSONObject jo = new JSONObject(responseText);
				qServiceConfig = new QQServiceConfigVo();
				qServiceConfig.setQqServiceList(JSON.parseArray(jo.getString("qqServiceList"),QQServiceObject.class));
				qServiceConfig.setPrompt(CommonUtils.decodeUrlTrimmed(jo.getString("prompt")));
				qServiceConfig.setServicePhone(CommonUtils.decodeUrlTrimmed(jo.getString("servicePhone")));
				qServiceConfig.setRefuseTip(CommonUtils.decodeUrlTrimmed(jo.getString("refuseTip")));
				// "valid" is optional and defaults to true
				boolean valid=true;
				// Only this lookup may fail without effect; a failure in any other lookup aborts
				// the whole config.
				try {
					valid=jo.getBoolean("valid");
				} catch (Exception e) {
				}
				qServiceConfig.setValid(valid);
			} catch (Exception e) {
				error = new ResponseErrorVo();
				error.setRespCode(101);
				error.setRespInfo("\u4f20\u8f93\u7684\u5bf9\u8c61\u6709\u8bef\uff01\uff01");
				// Drops the partly filled object so that a failure never returns incomplete
				// settings.
				qServiceConfig = null;
			}
		}
		return qServiceConfig;
	}

	@Override
	public Object parse(String responseText) {
		return parseQQServiceConfig(responseText);
	}
}
