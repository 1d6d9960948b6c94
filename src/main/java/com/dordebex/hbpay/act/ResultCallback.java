/*
 * Interface for a result with two outcomes. MainResponseHandler makes exactly one of these calls
 * for each message it handles.
 */
package com.dordebex.hbpay.act;

import com.dordebex.hbpay.vo.ResponseErrorVo;

/**
 * Typed callback: onSuccess gets the parsed value, onError the server error object.
 */
public interface ResultCallback<T> {
	void onSuccess(T result);

	void onError(ResponseErrorVo error);
}
