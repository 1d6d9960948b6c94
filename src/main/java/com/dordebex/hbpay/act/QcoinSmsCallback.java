/*
 * Handles the SMS request for QcoinConfirmActivity. Errors become toasts, with fixed texts for
 * codes -992 and -991 and respInfo otherwise, and success starts the 60-second CountdownTask.
 */
package com.dordebex.hbpay.act;

import com.dordebex.hbpay.ResponseCallback;
import com.dordebex.hbpay.vo.ResponseErrorVo;

final class QcoinSmsCallback implements ResponseCallback {

    final QcoinConfirmActivity activity;

    QcoinSmsCallback(QcoinConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onError(ResponseErrorVo rspErrorVo) {
        if (rspErrorVo.getRespCode() == -992) {
            activity.showToast("error", "\u901a\u4fe1\u51fa\u73b0\u5f02\u5e38\uff0c\u8bf7\u8054\u7cfb\u5ba2\u670d\uff01");
        } else if (rspErrorVo.getRespCode() == -991) {
            activity.showToast("error", "\u60a8\u4f7f\u7528\u7684\u5ba2\u6237\u7aef\u7248\u672c\u8fc7\u4f4e\uff0c\u8bf7\u5347\u7ea7\u540e\u518d\u4f7f\u7528\uff01");
        } else {
            activity.showToast("error", rspErrorVo.getRespInfo());
        }
    }

    @Override
    public final void onSuccess(Object i) {
        // Each success starts its own thread; the task only posts its ticks to activity.handler
        // and does not touch views from that thread.
        new Thread(new CountdownTask(activity, (byte) 0)).start();
    }
}
