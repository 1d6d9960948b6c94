package com.zenbevio.secure.customize.tc58.activity;

import android.view.MotionEvent;
import android.view.View;

final class BranchTouchListener implements View.OnTouchListener {

	BranchTouchListener(LLPayBankInfo payBankInfo){
		this.owner = payBankInfo;
	}
	private final LLPayBankInfo owner;
	
	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		owner.hideKeyboard();
		if (event.getAction() == MotionEvent.ACTION_UP) {
			// Shows the existing credit dialog if one exists, or builds the list when it is null.
			if (owner.creditBankDialog != null && owner.creditBankDialog != null) {
				if (!owner.creditBankDialog.isShowing()) {
					owner.creditBankDialog.show();
				}
			} else {
				owner.showCreditBankList();
			}
			return true;
		}
		return false;
	}
}
