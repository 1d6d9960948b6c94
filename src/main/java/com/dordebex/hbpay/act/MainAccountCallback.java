/*
 * Receives the account query for MainActivity. On success it stores the remaining balance, marks
 * the account loaded, and asks the recharge fragment, if one exists, to show the new balance. An
 * error only marks the account as not loaded.
 */
package com.dordebex.hbpay.act;

import com.dordebex.hbpay.vo.AccountVo;
import com.dordebex.hbpay.vo.ResponseErrorVo;

final class MainAccountCallback implements ResultCallback {

	final MainActivity activity;

	MainAccountCallback(MainActivity mainactivity) {
		super();
		activity = mainactivity;
	}

	public final void onError(ResponseErrorVo responseerrorvo) {
		activity.app.setAccountLoaded(false);
	}

	public final void onSuccess(Object obj) {
		AccountVo accountvo = (AccountVo) obj;
		activity.app.setLeftMoney(accountvo.getLeftMoney());
		activity.app.setAccountLoaded(true);
		if (activity.rechargeFragment != null) {
			activity.rechargeFragment.refreshBalance();
		}
	}
}
