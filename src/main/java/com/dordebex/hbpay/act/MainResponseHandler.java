/*
 * Turns messages from MainRequestRunnable into ResultCallback calls and closes the loading
 * indicator first. A what of 1 with an object goes to onSuccess, unless the object is a
 * ResponseErrorVo, which goes to onError. A null result and a what of 2 both become onError with
 * code 100 and the net_error string. Any other what only closes the loading indicator.
 */
package com.dordebex.hbpay.act;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.dordebex.hbpay.R;
import com.dordebex.hbpay.vo.RequestConfig;
import com.dordebex.hbpay.vo.ResponseErrorVo;

final class MainResponseHandler extends Handler {

	final MainActivity activity;
	private Context context;
	private ResultCallback callback;
	private RequestConfig request;

	public MainResponseHandler(MainActivity mainactivity, Context context2,
			ResultCallback resultcallback, RequestConfig requestconfig) {
		super();
		activity = mainactivity;
		context = context2;
		callback = resultcallback;
		request = requestconfig;

	}

	public final void handleMessage(Message message) {
		activity.dismissLoading();
		if (message.what == 1) {
			if (message.obj == null) {
				ResponseErrorVo responseerrorvo = new ResponseErrorVo();
				responseerrorvo.setRespCode(100);
				responseerrorvo.setRespInfo(context.getString(R.string.net_error));
				callback.onError(responseerrorvo);
			} else {
				// The request puts either the parsed value or a server error object into the same
				// field, so the object's type decides which callback runs.
				if (message.obj instanceof ResponseErrorVo) {
					callback.onError((ResponseErrorVo) message.obj);
				} else {
					callback.onSuccess(message.obj);
				}
			}
		} else if (message.what == 2) {
			ResponseErrorVo responseerrorvo1 = new ResponseErrorVo();
			responseerrorvo1.setRespCode(100);
			responseerrorvo1.setRespInfo(context
					.getString(R.string.net_error));
			callback.onError(responseerrorvo1);
		}
	}
}
