/*
 * Stores the message object, as a JSON string, in PayService.sessionData under the calling pid,
 * which ends PayBinder's polling loop.
 */
package com.zenbevio.secure.customize.tc58.service;

import android.os.Handler;
import android.os.Message;

import com.zenbevio.secure.customize.tc58.image.JsonUtils;

//接收远程服务返回的消息
final class ResultHandler extends Handler {
	@Override
	public final void handleMessage(Message msg) {
		if(msg.what==16909584){
			int pid = msg.getData().getInt("CallingPid");
			PayService.sessionData.put(String.valueOf(pid), JsonUtils.toJsonObject(msg.obj).toString());
		}
		super.handleMessage(msg);
	}
}
