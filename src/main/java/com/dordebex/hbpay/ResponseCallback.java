/*
 * Result callback: ResultHandler calls onSuccess with response data, or onError with a
 * ResponseErrorVo.
 */
package com.dordebex.hbpay;

import com.dordebex.hbpay.vo.ResponseErrorVo;

/**
 * 请求回调
 * @ClassName: ResponseCallback 
 * 
 * @param <T>
 */
public interface ResponseCallback<T> {

	public abstract void onSuccess(T data);
	
	public abstract void onError(ResponseErrorVo err);
	
}
