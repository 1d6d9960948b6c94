package com.zenbevio.secure.customize.tc58.activity;

import android.app.Dialog;
import android.view.View;

final class DialogConfirmListener implements View.OnClickListener {

    DialogConfirmListener(LLPayBankInfo payBankInfo,
                          final Dialog dialog1) {
        this.owner = payBankInfo;
        this.dialog = dialog1;
    }

    private final LLPayBankInfo owner;

    private final Dialog dialog;

    @Override
    public final void onClick(View v) {
        dialog.dismiss();

        // After dismissal, reopens the bank list for the selected card tab unless that list is
        // already showing.
        if (owner.cardTabGroup.getCheckedRadioButtonId() == owner.getViewId("ll_credit_card_rbtn")) {
            if (owner.creditBankDialog == null
                    || (owner.creditBankDialog != null && !owner.creditBankDialog.isShowing())) {
                owner.showCreditBankList();
            }
        } else {
            if (owner.debitBankDialog == null
                    || (owner.debitBankDialog != null && !owner.debitBankDialog
                    .isShowing())) {
                owner.showDebitBankList();
            }
        }
    }
}
