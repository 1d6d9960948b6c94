package com.zenbevio.secure.customize.tc58.activity;

import android.content.DialogInterface;

import com.zenbevio.secure.customize.tc58.d.SmsResult;

/**
 * On cancelling the dialog, lets a later intercepted message open it again and fills the code
 * field with the result's message.
 */
final class CancelDialogListener implements DialogInterface.OnCancelListener {

    CancelDialogListener(LLPayAuthSMS authsms, final SmsResult bankCard1) {
        this.owner = authsms;
        this.bankCard = bankCard1;
    }

    private final LLPayAuthSMS owner;

    private final SmsResult bankCard;

    @Override
    public final void onCancel(DialogInterface dialog) {
        owner.cancelCountdown();
        owner.smsCodeEdit.setText(bankCard.message);
    }

}
