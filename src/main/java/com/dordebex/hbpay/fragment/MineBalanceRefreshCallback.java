/*
 * Applies the result of a balance refresh started from a given view to a MineFragment. Both
 * outcomes hide the spinner, show the balance text and label, and re-enable that view. On success
 * the AccountVo's leftMoney is stored in userInfo and shown.
 */
package com.dordebex.hbpay.fragment;

import android.view.View;

import com.dordebex.hbpay.act.ResultCallback;
import com.dordebex.hbpay.vo.AccountVo;
import com.dordebex.hbpay.vo.ResponseErrorVo;

final class MineBalanceRefreshCallback
        implements ResultCallback
{

    MineBalanceRefreshCallback(MineFragment minefragment, View view)
    {
        super();
        fragment = minefragment;
        this.view = view;
    }

    @Override
    public final void onError(ResponseErrorVo responseerrorvo)
    {
        // An error keeps the balance marked loaded and shows no message, and the earlier amount
        // text stays on screen because balanceText is not changed.
        fragment.activity.userInfo.setBalanceLoaded(true);
        fragment.balanceText.setVisibility(View.VISIBLE);
        fragment.balanceLabel.setVisibility(View.VISIBLE);
        fragment.refreshSpinner.setVisibility(View.GONE);
        view.setEnabled(true);
    }

    @Override
    public final void onSuccess(Object obj)
    {
        AccountVo accountvo = (AccountVo)obj;
        fragment.activity.userInfo.setLeftMoney(accountvo.getLeftMoney());
        fragment.activity.userInfo.setBalanceLoaded(true);
        fragment.balanceText.setText((new StringBuilder("\uFFE5 ")).append(Integer.toString(fragment.activity.userInfo.getBalance())).toString());
        fragment.balanceText.setVisibility(View.VISIBLE);
        fragment.balanceLabel.setVisibility(View.VISIBLE);
        fragment.balanceLabel.setText("\u53EF\u7528\u4F59\u989D");
        fragment.refreshSpinner.setVisibility(View.GONE);
        view.setEnabled(true);
    }

    final MineFragment fragment;
    private final View view;
}
