/*
 * Closes the payment failure screen with RESULT_OK and an intent that names LLPayBankInfo but
 * carries no extras, then applies the slide-close animations.
 */
package com.zenbevio.secure.customize.tc58.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

final class PayFailureResultCloseListener implements View.OnClickListener {

    final LLPayFailure host;

    PayFailureResultCloseListener(LLPayFailure host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(host, LLPayBankInfo.class);
        // The result is set before finish() so it is delivered when the activity finishes.
        host.setResult(Activity.RESULT_OK, intent);
        host.finish();
        host.overridePendingTransition(host.getResources().getIdentifier("ll_slide_close_enter", "anim", host.getPackageName()),
                host.getResources().getIdentifier("ll_slide_close_exit", "anim", host.getPackageName()));
    }
}
