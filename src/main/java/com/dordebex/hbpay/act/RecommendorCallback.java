/*
 * Shows the outcome of RecommendorActivity's request in a ConfirmDialog. An error offers two
 * buttons: one closes the activity and the other only closes the dialog. Success shows the
 * returned text with one button that closes the activity.
 */
package com.dordebex.hbpay.act;

import com.dordebex.hbpay.ResponseCallback;
import com.dordebex.hbpay.vo.ResponseErrorVo;
import com.dordebex.hbpay.widget.ConfirmDialog;

final class RecommendorCallback implements ResponseCallback {
    RecommendorCallback(RecommendorActivity comp) {
        activity = comp;
    }
    @Override
    public final void onError(ResponseErrorVo response) {
        // Any dialog still open is dismissed before a new one replaces confirmDialog.
        activity.dismissConfirm();
        activity.confirmDialog = ConfirmDialog.show(activity, "提示", response.getRespInfo(), "退出", new RecommendRetryExitDialogListener(this), "重试", new RecommendCancelDialogListener(this));
        activity.confirmDialog.show();
    }
    @Override
    public final void onSuccess(Object obj) {
        String msg = (String)obj;
        activity.dismissConfirm();
        activity.confirmDialog = ConfirmDialog.show(activity, "提示", msg, null, null, "确定", new RecommendExitDialogListener(this));
        activity.confirmDialog.show();
    }
    final RecommendorActivity activity;
}
