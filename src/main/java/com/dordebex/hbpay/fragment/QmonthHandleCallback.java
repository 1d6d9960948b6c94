/*
 * Fills a QmonthHandleFragment's four price options once the rebate list loads, after storing the
 * list in the fragment's rebates. Each option shows the decoded, trimmed payTip of the rebate
 * found by a fixed key, and an option whose text is empty is hidden. option4Layout is then
 * selected. Errors go to the activity's showToast, with fixed messages for codes -992 and -991 and
 * the server text otherwise.
 */
package com.dordebex.hbpay.fragment;

import android.view.View;
import com.dordebex.hbpay.act.ResultCallback;
import com.dordebex.hbpay.util.CommonUtils;
import com.dordebex.hbpay.vo.ResponseErrorVo;

import java.util.List;

final class QmonthHandleCallback
        implements ResultCallback
{

    QmonthHandleCallback(QmonthHandleFragment qmonthhandlefragment)
    {
        super();
        fragment = qmonthhandlefragment;
    }

    @Override
    public final void onError(ResponseErrorVo responseerrorvo)
    {
        if(responseerrorvo.getRespCode() == -992)
            fragment.activity.showToast("error", "\u901A\u4FE1\u51FA\u73B0\u5F02\u5E38\uFF0C\u8BF7\u8054\u7CFB\u5BA2\u670D\uFF01");
        else
        if(responseerrorvo.getRespCode() == -991)
            fragment.activity.showToast("error", "\u60A8\u4F7F\u7528\u7684\u5BA2\u6237\u7AEF\u7248\u672C\u8FC7\u4F4E\uFF0C\u8BF7\u5347\u7EA7\u540E\u518D\u4F7F\u7528\uFF01");
        else
            fragment.activity.showToast("error", responseerrorvo.getRespInfo());
    }

    @Override
    public final void onSuccess(Object obj)
    {
        List list = (List)obj;
        fragment.rebates = list;
        // Keys do not follow option order: 1605003 fills option 1, 1605004 option 2, 1605001
        // option 3 and 1605002 option 4.
        String s1 = CommonUtils.decodeUrlTrimmed(fragment.findRebate("1605003").getPayTip());
        fragment.option1Price.setText(s1);
        // Comparing with an empty string just tests for emptiness, and GONE also removes the
        // option's space from the layout.
        if(s1.equalsIgnoreCase(""))
            fragment.option1Price.setVisibility(View.GONE);
        else
            fragment.option1Price.setVisibility(View.VISIBLE);
        String s2 = CommonUtils.decodeUrlTrimmed(fragment.findRebate("1605004").getPayTip());
        fragment.option2Price.setText(s2);
        if(s2.equalsIgnoreCase(""))
            fragment.option2Price.setVisibility(View.GONE);
        else
            fragment.option2Price.setVisibility(View.VISIBLE);
        String s3 = CommonUtils.decodeUrlTrimmed(fragment.findRebate("1605001").getPayTip());
        fragment.option3Price.setText(s3);
        if(s3.equalsIgnoreCase(""))
            fragment.option3Price.setVisibility(View.GONE);
        else
            fragment.option3Price.setVisibility(View.VISIBLE);
        String s4 = CommonUtils.decodeUrlTrimmed(fragment.findRebate("1605002").getPayTip());
        fragment.option4Price.setText(s4);
        if(s4.equalsIgnoreCase(""))
            fragment.option4Price.setVisibility(View.GONE);
        else
            fragment.option4Price.setVisibility(View.VISIBLE);
        fragment.selectOption(fragment.option4Layout);
    }

    final QmonthHandleFragment fragment;
}
