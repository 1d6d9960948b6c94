/*
 * Receives the rebate list for QmemberActivity. Success stores it on the activity and selects the
 * third month option; failure shows a toast, with fixed texts for codes -992 and -991 and respInfo
 * otherwise.
 */
package com.dordebex.hbpay.act;

import com.dordebex.hbpay.ResponseCallback;
import com.dordebex.hbpay.vo.ResponseErrorVo;

import java.util.List;

final class QmemberCallback implements ResponseCallback {

    final QmemberActivity activity;

    QmemberCallback(QmemberActivity activity) {
        this.activity = activity;
    }

    /**
     * 请求失败回调函数
     */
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

    /**
     * 请求成功回调函数
     */
    @Override
    public final void onSuccess(Object i) {
        List rebates = (List) i;
        activity.rebates = rebates;

        // selectMonth runs only after rebates is assigned, so the default choice is made with the
        // new list in place.
        activity.selectMonth(activity.option3Layout);
    }
}
