package com.zenbevio.secure.customize.tc58.activity;

import android.view.View;
import android.widget.AdapterView;

import com.zenbevio.secure.customize.tc58.domain.BankCardItem;
import com.zenbevio.secure.customize.tc58.domain.BankCardSuspend;

final class BankItemClickListener implements AdapterView.OnItemClickListener {

	BankItemClickListener(LLPayBankInfo payBankInfo){
		this.owner = payBankInfo;
	}
	private final LLPayBankInfo owner;
	
	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		final BankCardItem item = owner.debitAdapter.getBankCardItem(position);
		// Items that are null or whose bank code and card type are suspended do nothing, and the
		// dialog stays open.
		if (item != null && !BankCardSuspend.isSuspend(item.getCode(), item.getCardType())) {
			owner.debitIdCardEt.clearFocus();
			owner.debitBindPhoneEt.clearFocus();
			// 改变银行卡信息TextView控件的背景
			owner.debitBankButton.setBackgroundDrawable(owner.getResources().getDrawable(owner.getDrawableId("ll_spinner_item")));
			owner.debitCardNoEt.setFocusable(true);
			owner.debitCardNoEt.setFocusableInTouchMode(true);
			owner.debitCardNoEt.requestFocus();

			// Name and code come from debitList at the same position as the adapter item, so both
			// must share one order.
			owner.debitBankButton.setText(owner.debitList.get(position).getName());
			owner.debitBankButton.setTag(owner.debitList.get(position).getCode());
			owner.debitAdapter.setSelectedPosition(position);
			owner.debitAdapter.notifyDataSetInvalidated();
			owner.debitBankDialog.dismiss();
		}
	}
}
