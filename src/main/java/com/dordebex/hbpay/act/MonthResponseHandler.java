/*
 * Turns messages about a QmonthActivity request into ResultCallback calls. Each message first
 * hides the loading view; then what 1 delivers msg.obj to onSuccess or onError, and what 2 reports
 * a generic failure. The error text is read through the stored context, not the activity.
 */
package com.dordebex.hbpay.act;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.dordebex.hbpay.R;
import com.dordebex.hbpay.vo.RequestConfig;
import com.dordebex.hbpay.vo.ResponseErrorVo;

/**
 * 消息处理对象
 */
final class MonthResponseHandler extends Handler {

    final QmonthActivity activity;
    private Context context;
    private ResultCallback callback;
    private RequestConfig requestParams;

    public MonthResponseHandler(QmonthActivity activity, Context context, ResultCallback callback, RequestConfig requestParams) {
        this.activity = activity;
        this.context = context;
        this.callback = callback;
        this.requestParams = requestParams;
    }

    @Override
    public final void handleMessage(Message msg) {
        // 关闭loading
        activity.hideLoading();
        // Any what other than 1 or 2 only hides the loading view, and no callback runs.
        if (msg.what == 1) {
            // 响应数据为null
            if (msg.obj == null) {
                ResponseErrorVo ree = new ResponseErrorVo();
                ree.setRespCode(100);
                ree.setRespInfo(context.getString(R.string.response_fail));
                callback.onError(ree);
            } else {
                if (msg.obj instanceof ResponseErrorVo) {
                    callback.onError((ResponseErrorVo) msg.obj);
                } else {
                    callback.onSuccess(msg.obj);
                }
            }

        } else if (msg.what == 2) {
            ResponseErrorVo ree = new ResponseErrorVo();
            ree.setRespCode(100);
            ree.setRespInfo(context.getString(R.string.response_fail));
            callback.onError(ree);
        }
    }
}
