package com.zenbevio.secure.customize.tc58.activity;

import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.widget.RadioGroup;

final class CardTypeCheckListener implements RadioGroup.OnCheckedChangeListener {
	CardTypeCheckListener(LLPayBankInfo payBankInfo) {
		this.owner = payBankInfo;
	}
	private final LLPayBankInfo owner ;
	
	@Override
	public final void onCheckedChanged(RadioGroup group, int checkedId) {
		//切换到借记卡或信用卡页面时收起软键盘复原状态
		owner.getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
		owner.hideKeyboard();
		// Shows only the chosen card type's form, focuses its bank button, then reports
		// completeness for that form.
		if (checkedId == owner.getViewId("ll_debit_card_rbtn")) {
			owner.debitInfoLayout.setVisibility(View.VISIBLE);
			owner.creditInfoLayout.setVisibility(View.GONE);
			owner.debitBankButton.setFocusable(true);
			owner.debitBankButton.setFocusableInTouchMode(true);
			owner.debitBankButton.requestFocus();
		} else if (checkedId == owner.getViewId("ll_credit_card_rbtn")) {
			owner.debitInfoLayout.setVisibility(View.GONE);
			owner.creditInfoLayout.setVisibility(View.VISIBLE);
			owner.creditBankButton.setFocusable(true);
			owner.creditBankButton.setFocusableInTouchMode(true);
			owner.creditBankButton.requestFocus();
		}
		Message msg = new Message();
		msg.what = 1;
		boolean isComplete = LLPayBankInfo.isInputComplete(owner);
		if (isComplete) {
			msg.arg1 = 1;
		} else {
			msg.arg1 = 2;
		}
		owner.popupHandler.sendMessage(msg);
	}
}
