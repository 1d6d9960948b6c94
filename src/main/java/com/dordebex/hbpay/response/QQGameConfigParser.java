package com.dordebex.hbpay.response;

import com.alibaba.fastjson.JSON;
import com.dordebex.hbpay.util.CommonUtils;
import com.dordebex.hbpay.vo.QQGameAreaVo;
import com.dordebex.hbpay.vo.QQGameConfigVo;
import com.dordebex.hbpay.vo.ResponseErrorVo;

import org.json.JSONObject;

/**
 * 解析响应数据为腾讯游戏配置
 * 
 */
public final class QQGameConfigParser extends ResponseParser {

	/**
	 * Builds the QQGameConfigVo field by field, not by mapping the whole body.
	 */
	private QQGameConfigVo parseQQGameConfig(String responseText) {
		QQGameConfigVo qGameConfig = null;
		checkResponse(responseText);
		if (error.getRespCode() == 0) {
			try {
				// Any missing required key below throws, and the catch then discards the partly
				// filled config. Each text value passes through CommonUtils.decodeUrlTrimmed
				// before it is stored.
				JSONObject jo = new JSONObject(responseText);
				qGameConfig = new QQGameConfigVo();
				// "qqGameAreaList" is mapped to a list of QQGameAreaVo by fastjson, while the
				// surrounding object is read with org.json.
				qGameConfig.setQqGameAreaList(JSON.parseArray(jo
						.getString("qqGameAreaList"),
						QQGameAreaVo.class));
				qGameConfig.setPrompt(CommonUtils.decodeUrlTrimmed(jo.getString("prompt")));
				qGameConfig.setServicePhone(CommonUtils.decodeUrlTrimmed(jo.getString("servicePhone")));
				qGameConfig.setRefuseTip(CommonUtils.decodeUrlTrimmed(jo.getString("refuseTip")));
				qGameConfig.setOpenAid(CommonUtils.decodeUrlTrimmed(jo.getString("openAid")));
				qGameConfig.setPayTip(CommonUtils.decodeUrlTrimmed(jo.getString("payTip")));
				qGameConfig.setUnitMoney(CommonUtils.decodeUrlTrimmed(jo.getString("unitMoney")));
				qGameConfig.setUnitPrice(CommonUtils.decodeUrlTrimmed(jo.getString("unitPrice")));
				// "valid" is optional and defaults to true
				boolean valid=true;
				// A missing "valid" key, or a value that getBoolean cannot read as a boolean,
				// leaves valid at true and does not fail the parse.
				try {
					valid=jo.getBoolean("valid");
				} catch (Exception e) {
				}
				qGameConfig.setValid(valid);
			} catch (Exception e) {
				error = new ResponseErrorVo();
				error.setRespCode(101);
				error.setRespInfo("\u4f20\u8f93\u7684\u5bf9\u8c61\u6709\u8bef\uff01\uff01");
				// Nulled so that a half-built config whose later key failed is never returned.
				qGameConfig = null;
			}
		}
		return qGameConfig;
	}

	@Override
	public Object parse(String responseText) {
		return parseQQGameConfig(responseText);
	}

}
