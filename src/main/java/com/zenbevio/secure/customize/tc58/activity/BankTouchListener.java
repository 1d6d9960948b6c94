package com.zenbevio.secure.customize.tc58.activity;

import android.view.MotionEvent;
import android.view.View;

final class BankTouchListener implements View.OnTouchListener {

    BankTouchListener(LLPayBankInfo payBankInfo){
        this.owner = payBankInfo;
    }

    private final LLPayBankInfo owner;
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        owner.hideKeyboard();
        // Consumes only the lift of a touch; it reuses an existing dialog or builds the list the
        // first time.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (owner.debitBankDialog != null) {
                if (!owner.debitBankDialog.isShowing()) {
                    owner.debitBankDialog.show();
                }
            } else {
                owner.showDebitBankList();
            }
            return true;
        }
        return false;
    }
}
