/*
 * Fills the four price tips of QcoinActivity from a loaded rebate list. The list is stored on the
 * activity, each of four fixed keys is looked up with findRebate, and its decoded pay tip is
 * written to the matching optionNPrice view. Option 4 is then selected. Failures become toasts,
 * with fixed texts for codes -992 and -991.
 */
package com.dordebex.hbpay.act;

import android.view.View;

import com.dordebex.hbpay.ResponseCallback;
import com.dordebex.hbpay.util.CommonUtils;
import com.dordebex.hbpay.vo.ResponseErrorVo;

import java.util.List;

final class QcoinTipCallback implements ResponseCallback {

    final QcoinActivity activity;

    QcoinTipCallback(QcoinActivity activity) {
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
        List rebateList = (List) i;
        // Assigned first, so anything the activity reads from rebateList during the lookups below
        // is the list just received.
        activity.rebateList = rebateList;

        // Keys 16019, 16020, 16021 and 16022 feed option1Price to option4Price in that order.
        String rebateval = CommonUtils.decodeUrlTrimmed(activity.findRebate("16019").getPayTip());

        activity.option1Price.setText(rebateval);
        // An empty tip hides the view with GONE, which removes it from the layout; for example, a
        // blank tip for 16020 sets option2Price to "" and hides it.
        if (rebateval.equalsIgnoreCase("")) {
            activity.option1Price.setVisibility(View.GONE);
        } else {
            activity.option1Price.setVisibility(View.VISIBLE);
        }

        String rebateval1 = CommonUtils.decodeUrlTrimmed(activity.findRebate("16020").getPayTip());

        activity.option2Price.setText(rebateval1);
        if (rebateval1.equalsIgnoreCase("")) {
            activity.option2Price.setVisibility(View.GONE);
        } else {
            activity.option2Price.setVisibility(View.VISIBLE);
        }

        String rebateval2 = CommonUtils.decodeUrlTrimmed(activity.findRebate("16021").getPayTip());

        activity.option3Price.setText(rebateval2);
        if (rebateval2.equalsIgnoreCase("")) {
            activity.option3Price.setVisibility(View.GONE);
        } else {
            activity.option3Price.setVisibility(View.VISIBLE);
        }

        String rebateval3 = CommonUtils.decodeUrlTrimmed(activity.findRebate("16022").getPayTip());

        activity.option4Price.setText(rebateval3);
        if (rebateval3.equalsIgnoreCase("")) {
            activity.option4Price.setVisibility(View.GONE);
        } else {
            activity.option4Price.setVisibility(View.VISIBLE);
        }

        // Option 4 is selected by default once all four tips are set.
        activity.selectProduct(activity.option4Layout);
    }
}
