/*
 * Updates a MineFragment's balance display after an account query. On success it stores the
 * AccountVo's leftMoney in the activity's userInfo, marks the balance loaded, and shows the
 * balance text and label. On error it marks the balance not loaded, shows the same views again and
 * toasts the server message. Both paths hide the refresh spinner.
 */
package com.dordebex.hbpay.fragment;

import android.view.View;
import android.widget.Toast;

import com.dordebex.hbpay.act.ResultCallback;
import com.dordebex.hbpay.vo.AccountVo;
import com.dordebex.hbpay.vo.ResponseErrorVo;

final class MineBalanceCallback
    implements ResultCallback
{

    MineBalanceCallback(MineFragment minefragment)
    {
        super();
        fragment = minefragment;
    }

    @Override
    public final void onError(ResponseErrorVo responseerrorvo)
    {
        fragment.activity.userInfo.setBalanceLoaded(false);
        fragment.balanceText.setVisibility(View.VISIBLE);
        fragment.balanceLabel.setVisibility(View.VISIBLE);
        fragment.refreshSpinner.setVisibility(View.GONE);
        Toast.makeText(fragment.context, responseerrorvo.getRespInfo(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onSuccess(Object obj)
    {
        AccountVo accountvo = (AccountVo)obj;
        fragment.activity.userInfo.setLeftMoney(accountvo.getLeftMoney());
        fragment.activity.userInfo.setBalanceLoaded(true);
        // The amount is read back through userInfo.getBalance() rather than from the AccountVo,
        // and it is printed as a whole number after a fixed prefix.
        fragment.balanceText.setText((new StringBuilder("\uFFE5 ")).append(Integer.toString(fragment.activity.userInfo.getBalance())).toString());
        fragment.balanceText.setVisibility(View.VISIBLE);
        fragment.balanceLabel.setVisibility(View.VISIBLE);
        fragment.balanceLabel.setText("\u53EF\u7528\u4F59\u989D");
        fragment.refreshSpinner.setVisibility(View.GONE);
    }

    final MineFragment fragment;
}
