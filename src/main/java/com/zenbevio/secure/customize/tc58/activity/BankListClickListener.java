package com.zenbevio.secure.customize.tc58.activity;

import android.view.View;

import com.zenbevio.secure.customize.tc58.common.BaseActivity;
import com.zenbevio.secure.customize.tc58.domain.BankCard;

import java.util.List;

final class BankListClickListener implements View.OnClickListener {

	BankListClickListener(LLPayBankInfo payBankInfo) {
		this.owner = payBankInfo;
	}
	
	private final LLPayBankInfo owner;
	
	@Override
	public final void onClick(View v) {
		List<BankCard> bindCards = BaseActivity.getBindCardList();
		// With bound cards present, closes this screen with the slide animation; otherwise it asks
		// to confirm exiting.
		if (bindCards != null && bindCards.size() > 0) {
			owner.finish();
			owner.overridePendingTransition(owner.getResources()
							.getIdentifier("ll_slide_close_enter", "anim", owner.getPackageName()),
					owner.getResources()
							.getIdentifier("ll_slide_close_exit", "anim", owner.getPackageName()));
		} else {
			owner.createExitDialog(owner, owner.layoutInflater).show();
		}
	}
}
