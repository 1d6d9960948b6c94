package com.zenbevio.secure.customize.tc58.activity;

import android.view.View;
import android.widget.AdapterView;

import com.zenbevio.secure.customize.tc58.domain.BankCardItem;
import com.zenbevio.secure.customize.tc58.domain.BankCardSuspend;

final class BranchItemClickListener implements android.widget.AdapterView.OnItemClickListener{

	BranchItemClickListener(LLPayBankInfo payBankInfo){
		this.owner = payBankInfo;
	}
	
	private final LLPayBankInfo owner;
	
	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		final BankCardItem item = owner.creditAdapter.getBankCardItem(position);
		// Suspended or null items are ignored and leave the dialog open.
		if (item != null && !BankCardSuspend.isSuspend(item.getCode(), item.getCardType())) {
			owner.creditIdCardEt.clearFocus();
			owner.creditBindPhoneEt.clearFocus();
			owner.creditCvv2Et.clearFocus();
			// 改变银行卡信息TextView控件的背景
			owner.creditBankButton.setBackgroundDrawable(owner.getResources().getDrawable(owner.getDrawableId("ll_spinner_item")));
			owner.creditCardNoEt.setFocusable(true);
			owner.creditCardNoEt.setFocusableInTouchMode(true);
			owner.creditCardNoEt.requestFocus();

			// Reads creditList by the adapter position, so the list and adapter must stay in the
			// same order.
			owner.creditBankButton.setText(owner.creditList.get(position).getName());
			owner.creditBankButton.setTag(owner.creditList.get(position).getCode());
			owner.creditAdapter.setSelectedPosition(position);
			owner.creditAdapter.notifyDataSetInvalidated();
			owner.creditBankDialog.dismiss();
		}
	}
}
