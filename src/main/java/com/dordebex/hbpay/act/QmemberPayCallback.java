/*
 * Handles the member pay request for QmemberConfirmActivity. Success updates the stored score and
 * opens QmemberSuccessActivity with the number, month, type, type name and amount. Failure toasts,
 * or, when the decoded error text contains a set phrase, opens a dialog whose buttons go to
 * QmemberRetryListener and QmemberCancelListener.
 */
package com.dordebex.hbpay.act;

import android.content.Intent;

import com.dordebex.hbpay.ResponseCallback;
import com.dordebex.hbpay.util.CommonUtils;
import com.dordebex.hbpay.util.PrefsUtil;
import com.dordebex.hbpay.vo.ResponseErrorVo;
import com.dordebex.hbpay.widget.TitleDialogBuilder;

import org.json.JSONObject;

final class QmemberPayCallback implements ResponseCallback {

    final QmemberConfirmActivity activity;

    QmemberPayCallback(QmemberConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onError(ResponseErrorVo rspErrorVo) {
        if (rspErrorVo.getRespCode() == -992) {
            activity.showToast("error", "\u901a\u4fe1\u51fa\u73b0\u5f02\u5e38\uff0c\u8bf7\u8054\u7cfb\u5ba2\u670d\uff01");
        } else if (rspErrorVo.getRespCode() == -991) {
            activity.showToast("error", "\u60a8\u4f7f\u7528\u7684\u5ba2\u6237\u7aef\u7248\u672c\u8fc7\u4f4e\uff0c\u8bf7\u5347\u7ea7\u540e\u518d\u4f7f\u7528\uff01");
        } else {
            final String rspErrorInfo = CommonUtils.decodeUrlTrimmed(rspErrorVo.getRespInfo());
            // The phrase test and the dialog use the decoded text, while the toast in the else
            // branch passes getRespInfo() as received.
            if (rspErrorInfo.indexOf("\u652f\u4ed8\u5b9d") >= 0) {
                new TitleDialogBuilder(activity).build().setTitle("\u5145\u503c\u5931\u8d25").setMessage(rspErrorInfo).disableCancel()
                        .setConfirmButton("\u53bb\u770b\u770b", new QmemberRetryListener(this))
                        .setCancelButton("\u53d6\u6d88", new QmemberCancelListener(this)).show();
            } else {
                activity.showToast("error", rspErrorVo.getRespInfo());
            }
        }

    }

    @Override
    public final void onSuccess(Object i) {
        JSONObject json;
        String jsonstr = (String) i;
        try {
            json = new JSONObject(jsonstr);
            // Both writes read userScore; a missing key makes getInt throw first, so neither the
            // score store nor the credits pref changes.
            activity.scoreStore.setScore(json.getInt("userScore"));
            PrefsUtil.putPref(activity, "credits", json.getString("userScore"));
        } catch (Exception e) {
        }

        // Outside the try, so the success screen opens even if the score was not parsed; qqMonth
        // carries monthCode.
        Intent intent = new Intent(activity, QmemberSuccessActivity.class);
        intent.putExtra("qqNumber", activity.qqNumber);
        intent.putExtra("qqMonth", activity.monthCode);
        intent.putExtra("qqMemberType", activity.memberType);
        intent.putExtra("qqMemberTypeName", activity.memberTypeName);
        intent.putExtra("payMoney", activity.payMoney);
        activity.startActivity(intent);
    }
}
