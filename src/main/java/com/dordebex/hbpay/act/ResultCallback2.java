package com.dordebex.hbpay.act;

import com.dordebex.hbpay.vo.ResponseErrorVo;

/**
 * Typed callback: onSuccess gets the parsed value, onError the server error object.
 */
public interface ResultCallback2<T> {

	public void onSuccess(T obj);

	public void onError(ResponseErrorVo error);
}
