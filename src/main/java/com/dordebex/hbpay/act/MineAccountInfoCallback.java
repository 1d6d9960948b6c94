/*
 * Response callback for the first account-balance load on MineActivity. Both outcomes leave
 * balanceText and rebateText visible and hide flipImage. Success stores the balance in
 * accountInfo, marks it loaded and shows the amount. Failure marks it not loaded and shows the
 * server's message as a toast.
 */
package com.dordebex.hbpay.act;

import android.view.View;
import android.widget.Toast;

import com.dordebex.hbpay.ResponseCallback;
import com.dordebex.hbpay.vo.AccountVo;
import com.dordebex.hbpay.vo.ResponseErrorVo;

final class MineAccountInfoCallback implements ResponseCallback {
	final MineActivity activity;

	MineAccountInfoCallback(MineActivity mineActivity) {
		this.activity=mineActivity;
	}
	
	@Override
	public void onError(ResponseErrorVo errorVo) {
		// Loaded is cleared here, whereas the refresh callback sets it to true on either outcome.
		activity.accountInfo.setLoaded(false);
		activity.balanceText.setVisibility(View.VISIBLE);
		activity.rebateText.setVisibility(View.VISIBLE);
		activity.flipImage.setVisibility(View.GONE);
		Toast.makeText(activity, errorVo.getRespInfo(), Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onSuccess(Object result) {
		AccountVo accountVo = (AccountVo)result;
		
		activity.accountInfo.setLeftMoney(accountVo.getLeftMoney());
		
		activity.accountInfo.setLoaded(true);
		// The text comes from the value just stored in accountInfo, so a balance of 1200 shows as
		// "￥ 1200".
		activity.balanceText.setText("￥ "+Integer.toString(activity.accountInfo.getLeftMoney())						);
		activity.balanceText.setVisibility(View.VISIBLE);
		activity.rebateText.setVisibility(View.VISIBLE);
		activity.rebateText.setText("可用余额");
		activity.flipImage.setVisibility(View.GONE);
	}

}
