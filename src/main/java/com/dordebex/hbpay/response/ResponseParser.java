/*
 * Base for all response parsers: checkResponse maps the body to a ResponseErrorVo and keeps it in
 * error, and each subclass's parse calls it first and maps the body further only when the code is
 * 0. Because error is per-instance state that every parse overwrites, callers read getError after
 * parse and before the next call.
 */
package com.dordebex.hbpay.response;

import com.alibaba.fastjson.JSON;
import com.dordebex.hbpay.vo.ResponseErrorVo;

/**
 * 基础响应数据解析类，验证响应的合法性
 * @param <T> 解析后的数据结构
 */
public abstract class  ResponseParser<T> {
	

	/** 包含错误码和描述信息 */
	protected ResponseErrorVo error;
	
	/**
	 * 解析响应数据为对应的数据结构
	 * @param responseText 响应文本
	 * @return 对应的数据结构
	 */
	public abstract T parse(String responseText);

	/**
	 * Returns null until checkResponse has run at least once.
	 */
	public final ResponseErrorVo getError() {
		return error;
	}
	
	/**
	 * 对响应数据合法性进行验证，出错时设置error属性
	 * @param responseText 响应文本
	 */
	public final void checkResponse(String responseText){
		// Cleared first so that a result from an earlier call never survives into this one.
		error=null;
		if(responseText!=null){
			try {
				error = JSON.parseObject(responseText,
						ResponseErrorVo.class);
			} catch (RuntimeException e) {
			}
		}
		// No reply, an empty one or one that is not JSON all count as no response.
		if(error==null){
			// Code 99 is used only here, which separates an unreadable reply from server codes and
			// from the subclasses' 101.
			error=new ResponseErrorVo();
			error.setRespCode(99);
			error.setRespInfo("\u670d\u52a1\u5668\u65e0\u54cd\u5e94\uff01\uff01");
		}
	}

}
