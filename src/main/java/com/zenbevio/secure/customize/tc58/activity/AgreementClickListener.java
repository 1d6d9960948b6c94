package com.zenbevio.secure.customize.tc58.activity;

import android.content.Intent;
import android.view.View;

/**
 * Opens the agreement screen; result code 6 identifies it in the owner's onActivityResult.
 */
final class AgreementClickListener implements View.OnClickListener {

    AgreementClickListener(LLPayAuthSMS authsms) {
        this.owner = authsms;
    }

    private final LLPayAuthSMS owner;

    @Override
    public final void onClick(View v) {
        Intent data = new Intent(owner, LLAgreement.class);
        owner.startActivityForResult(data, 6);
    }

}
