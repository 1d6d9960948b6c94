/*
 * On a long press, reads the agreement number shown in the pressed row and, if there is one, opens
 * the owner's unbind dialog for it.
 */
package com.zenbevio.secure.customize.tc58.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.zenbevio.secure.customize.tc58.image.CommonUtils;
import com.zenbevio.secure.customize.tc58.widget.LLToast;

final class BankCardItemLongClickListener implements AdapterView.OnItemLongClickListener {
	final LLPayBankList owner;

	BankCardItemLongClickListener(LLPayBankList owner) {
		this.owner = owner;
	}

	@Override
	public final boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		String agreementNo = ((TextView)view.findViewById(this.owner.getViewId("ll_agreement_no"))).getText().toString();
		// The row position is recorded on the owner whether or not the dialog opens.
		this.owner.selectedIndex = position;
		if(!CommonUtils.isEmpty(agreementNo)) {
			this.owner.createUnbindDialog(this.owner, this.owner.inflater, agreementNo).show();
		} else {
			LLToast.makeText(this.owner, "解绑银行卡签约为空", 1, 17).show();
		}

		// Returning true consumes the long press, so onItemClick does not also fire for it.
		return true;
	}
}
