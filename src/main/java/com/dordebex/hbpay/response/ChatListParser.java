/*
 * Turns the "Messages" array of a response into a list of ChatVo. It returns null when
 * checkResponse reports a non-zero code or when the array cannot be read, and leaves the reason in
 * getError.
 */
package com.dordebex.hbpay.response;

import com.alibaba.fastjson.JSON;
import com.dordebex.hbpay.vo.ChatVo;
import com.dordebex.hbpay.vo.ResponseErrorVo;

import java.util.List;

import org.json.JSONObject;

/**
 * 解析响应数据为 聊天消息列表
 *
 */
public final class ChatListParser extends ResponseParser {

    private List<ChatVo> parseChatList(String responseText) {
	List<ChatVo> chats = null;
	checkResponse(responseText);
	if (error.getRespCode() == 0) {
	    try {
		JSONObject jo = new JSONObject(responseText);
		// getString throws when the "Messages" key is missing, which lands in the catch and gives
		// code 101.
		chats = JSON.parseArray(jo.getString("Messages"),
			ChatVo.class);

	    } catch (Exception e) {
		error = new ResponseErrorVo();
		error.setRespCode(101);
		error.setRespInfo("\u4f20\u8f93\u7684\u5bf9\u8c61\u6709\u8bef\uff01\uff01");
	    }
	}
	return chats;
    }

    @Override
    public Object parse(String responseText) {
	return parseChatList(responseText);
    }

}
