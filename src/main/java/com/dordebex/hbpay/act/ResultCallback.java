package com.dordebex.hbpay.act;

import com.dordebex.hbpay.vo.ResponseErrorVo;

public interface ResultCallback<T> {
	void onSuccess(T result);

	void onError(ResponseErrorVo error);
}
