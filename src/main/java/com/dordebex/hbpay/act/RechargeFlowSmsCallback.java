/*
 * Handles the reply to a request for an SMS code on RechargeFlowActivity. On success it clears the
 * code field, starts a one-second SmsCountdownTask on the activity's timer and keeps the returned
 * order number. On failure or error it shows a confirm dialog whose action re-enables the get-code
 * button.
 */
package com.dordebex.hbpay.act;

import android.os.Message;
import android.widget.Toast;

import com.dordebex.hbpay.bean.JSONResponse;
import com.dordebex.hbpay.core.DialogUtil;
import com.dordebex.hbpay.core.TextCallback;
import com.dordebex.hbpay.util.JsonResponseParser;

final class RechargeFlowSmsCallback implements TextCallback {
    final RechargeFlowActivity activity;

    RechargeFlowSmsCallback(RechargeFlowActivity comp) {
        activity = comp;
    }

    @Override
    public final void onSuccess(String response) {
        JSONResponse jsonresponse = JsonResponseParser.parseJson(response);
        DialogUtil.dismissLoading();
        if (jsonresponse == null || jsonresponse.isLogin()) {
            activity.goLogin();
            return;
        }
        if (jsonresponse.isSuccess()) {
            // Hands the handler the starting count of 60 at once; the task's first tick follows
            // one second later.
            Message message = new Message();
            message.what = 0;
            message.arg1 = 60;
            activity.codeInput.setText("");
            activity.handler.sendMessage(message);
            // A new task is made for each send, because a TimerTask can be scheduled only once.
            activity.timerTask = new SmsCountdownTask(this);
            activity.timer.schedule(activity.timerTask, 1000L, 1000L);
            activity.orderId = jsonresponse.getObject("orderNo").toString();
            Toast.makeText(activity, "短信已发送到您手机，请注意查收!", Toast.LENGTH_SHORT).show();
            return;
        } else {
            DialogUtil.showConfirm(jsonresponse.getRespInfo(), new ResumeFlowSendButtonOnFailure(this));
            return;
        }
    }

    @Override
    public final void onError(String errMsg) {
        DialogUtil.showConfirm(errMsg, new ResumeFlowSendButtonOnError(this));
    }
}
