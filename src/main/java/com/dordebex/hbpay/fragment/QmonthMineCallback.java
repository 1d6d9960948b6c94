/*
 * Shows the state returned for a QmonthMineFragment. On success the logged-in layout replaces the
 * logged-out one and each text view gets a decoded, trimmed field of the QMonthVo. The cancel
 * button is shown with a fixed label unless the decoded status equals a fixed value. On error the
 * logged-out layout shows the server message as its tip, the cancel button is removed, and the
 * message is also toasted.
 */
package com.dordebex.hbpay.fragment;

import android.view.View;
import android.widget.Toast;

import com.dordebex.hbpay.act.ResultCallback;
import com.dordebex.hbpay.util.CommonUtils;
import com.dordebex.hbpay.vo.QMonthVo;
import com.dordebex.hbpay.vo.ResponseErrorVo;

final class QmonthMineCallback
        implements ResultCallback
{

    QmonthMineCallback(QmonthMineFragment qmonthminefragment)
    {
        super();
        fragment = qmonthminefragment;
    }

    @Override
    public final void onError(ResponseErrorVo responseerrorvo)
    {
        fragment.loggedOutLayout.setVisibility(View.VISIBLE);
        fragment.loggedInLayout.setVisibility(View.GONE);
        fragment.loginTipView.setText(responseerrorvo.getRespInfo());
        fragment.cancelButton.setVisibility(View.GONE);
        Toast.makeText(fragment.context, responseerrorvo.getRespInfo(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onSuccess(Object obj)
    {
        QMonthVo qmonthvo = (QMonthVo)obj;
        fragment.loggedOutLayout.setVisibility(View.GONE);
        fragment.loggedInLayout.setVisibility(View.VISIBLE);
        // The phone shown is the fragment's loginName, not a field from the response.
        fragment.qqLabelView.setText(CommonUtils.decodeUrlTrimmed(fragment.loginName));
        // Getters pair with views as written: payTimeView shows getPayMoney, nextPayView
        // getThisMonth, endTimeView getApplyTime and tipView getCancelTime.
        fragment.qqNumberView.setText(CommonUtils.decodeUrlTrimmed(qmonthvo.getTargetNumber()));
        fragment.priceView.setText(CommonUtils.decodeUrlTrimmed(qmonthvo.getCost()));
        fragment.payTimeView.setText(CommonUtils.decodeUrlTrimmed(qmonthvo.getPayMoney()));
        fragment.stateView.setText(CommonUtils.decodeUrlTrimmed(qmonthvo.getNowStatus()));
        fragment.nextPayView.setText(CommonUtils.decodeUrlTrimmed(qmonthvo.getThisMonth()));
        fragment.endTimeView.setText(CommonUtils.decodeUrlTrimmed(qmonthvo.getApplyTime()));
        fragment.tipView.setText(CommonUtils.decodeUrlTrimmed(qmonthvo.getCancelTime()));
        fragment.cancelButton.setVisibility(View.VISIBLE);
        fragment.cancelButton.setText("\u53D6\u6D88\u5305\u6708");
        // INVISIBLE rather than GONE keeps the button's space in the layout, and the comparison
        // ignores letter case.
        if(CommonUtils.decodeUrlTrimmed(qmonthvo.getNowStatus()).equalsIgnoreCase("\u5DF2\u53D6\u6D88"))
            fragment.cancelButton.setVisibility(View.INVISIBLE);
    }

    final QmonthMineFragment fragment;
}
