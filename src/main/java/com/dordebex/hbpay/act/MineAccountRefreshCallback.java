/*
 * Response callback for a balance refresh started from a view on MineActivity. It updates the same
 * balance widgets as the first load, but it shows no toast on error. On both outcomes it
 * re-enables the view passed to the constructor.
 */
package com.dordebex.hbpay.act;

import android.view.View;

import com.dordebex.hbpay.ResponseCallback;
import com.dordebex.hbpay.vo.AccountVo;
import com.dordebex.hbpay.vo.ResponseErrorVo;

final class MineAccountRefreshCallback implements ResponseCallback {
	final MineActivity activity;
	/**
	 * The view that started the refresh, enabled again on both outcomes so it can be used once
	 * more.
	 */
	private final View view;

	MineAccountRefreshCallback(MineActivity mineActivity, View view) 
	{
		this.activity=mineActivity;
		this.view=view;
	}
	
	@Override
	public void onError(ResponseErrorVo errorVo) {
		// Unlike the first-load callback, a failed refresh still marks the account info as loaded
		// and keeps the balance already stored.
		activity.accountInfo.setLoaded(true);
		activity.balanceText.setVisibility(View.VISIBLE);
		activity.rebateText.setVisibility(View.VISIBLE);
		activity.flipImage.setVisibility(View.GONE);
		view.setEnabled(true);
	}

	@Override
	public void onSuccess(Object result) 													
	{																												
		AccountVo accountVo = (AccountVo)result;
		
		activity.accountInfo.setLeftMoney(accountVo.getLeftMoney());
		
		activity.accountInfo.setLoaded(true);
		activity.balanceText.setText("￥ "+Integer.toString									(activity.accountInfo.getLeftMoney())							);
		activity.balanceText.setVisibility(View.VISIBLE);
		activity.rebateText.setVisibility(View.VISIBLE);
		activity.rebateText.setText("可用余额");
		activity.flipImage.setVisibility(View.GONE);
		view.setEnabled(true);
	}

}
