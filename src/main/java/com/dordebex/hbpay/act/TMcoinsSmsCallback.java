/*
 * Handles the reply to an SMS code request on RechargeTMcoinsActivity. Success sends message 100
 * to disable the get-code button, makes the timer and TMcoinsCountdownTask if they are missing,
 * schedules one-second ticks and shows a toast. Failure or error shows a confirm dialog whose
 * action re-enables the button.
 */
package com.dordebex.hbpay.act;

import android.os.Message;

import com.dordebex.hbpay.bean.JSONResponse;
import com.dordebex.hbpay.core.DialogUtil;
import com.dordebex.hbpay.core.TextCallback;
import com.dordebex.hbpay.util.JsonResponseParser;

import java.util.Timer;

final class TMcoinsSmsCallback implements TextCallback {
    final RechargeTMcoinsActivity activity;

    TMcoinsSmsCallback(RechargeTMcoinsActivity comp) {
        super();
        activity = comp;
    }

    @Override
    public final void onSuccess(String response) {
        String msgobj="json:" + response;
        JSONResponse jsonresponse = JsonResponseParser.parseJson(response);
        DialogUtil.dismissLoading();
        if(jsonresponse == null || jsonresponse.isLogin()) {
            activity.goLogin();
            return;
        }
        if(jsonresponse.isSuccess()) {
            Message message = new Message();
            message.what = 100;
            activity.handler.sendMessage(message);
            // The handler sets timer and timerTask to null when a countdown ends, so new ones are
            // made here; a cancelled Timer or an already scheduled TimerTask cannot be scheduled
            // again.
            if(activity.timer == null)
                activity.timer = new Timer(true);
            if(activity.timerTask == null)
                activity.timerTask = new TMcoinsCountdownTask(this);
            if(activity.timer != null && activity.timerTask != null)
                activity.timer.schedule(activity.timerTask, 1000L, 1000L);
            DialogUtil.showToast("短信已发送到您手机，请注意查收!");
            return;
        } else {
            DialogUtil.showConfirm(jsonresponse.getRespInfo(), new ResumeTMcoinsSendButtonOnFailure(this));
            return;
        }
    }

    @Override
    public final void onError(String errMsg) {
        DialogUtil.showConfirm(errMsg, new ResumeTMcoinsSendButtonOnError(this));
    }
}
