package com.zenbevio.secure.customize.tc58.activity;

import android.app.Dialog;
import android.view.View;

import com.zenbevio.secure.customize.tc58.d.SmsResult;

/**
 * Dismisses the dialog first, then fills the code field from the result message and confirms
 * payment with it.
 */
final class CardSelectConfirmListener implements View.OnClickListener {

    CardSelectConfirmListener(LLPayAuthSMS authsms, final Dialog dialog1,
                              final SmsResult bankCard1) {
        this.owner = authsms;
        this.dialog = dialog1;
        this.bankCard = bankCard1;
    }

    private final LLPayAuthSMS owner;

    private final Dialog dialog;

    private final SmsResult bankCard;

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
        owner.smsCodeEdit.setText(bankCard.message);
        owner.confirmPay();
    }

}
