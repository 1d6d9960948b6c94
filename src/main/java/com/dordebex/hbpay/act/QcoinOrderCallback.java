/*
 * Handles the order request for QcoinConfirmActivity. Failures become toasts, and success saves
 * the QQ number, reads OrderId from the JSON reply into activity.orderId and starts
 * queryChargeResult.
 */
package com.dordebex.hbpay.act;

import com.dordebex.hbpay.ResponseCallback;
import com.dordebex.hbpay.util.CommonUtils;
import com.dordebex.hbpay.util.PrefsUtil;
import com.dordebex.hbpay.vo.ResponseErrorVo;

import org.json.JSONObject;

final class QcoinOrderCallback implements ResponseCallback {

    final QcoinConfirmActivity activity;

    QcoinOrderCallback(QcoinConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onError(ResponseErrorVo rspErrorVo) {
        // Codes -992 and -991 get fixed messages; any other code shows the server's respInfo.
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
        JSONObject json;
        String jsonstr = (String) i;

        // Saved before parsing, so the number is kept even when the reply cannot be parsed.
        PrefsUtil.putPref(activity, "qqNumber", activity.qqNumber);

        try {
            json = new JSONObject(jsonstr);
            activity.orderId = CommonUtils.decodeUrlTrimmed(json.getString("OrderId"));
            // A bad JSON string or a missing OrderId throws inside the try and is caught, which
            // skips queryChargeResult with no message shown.
            QcoinConfirmActivity.queryChargeResult(activity);
        } catch (Exception e) {
        }
    }
}
