/*
 * Leaves the LLPaySetPatternAuthSMS screen the same way BackClickListener leaves LLPayAuthSMS:
 * hides the keyboard, sets RESULT_OK with pay_failure_btn=return_btn, finishes, then applies the
 * slide-close animations.
 */
package com.zenbevio.secure.customize.tc58.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

final class ReturnClickListener implements View.OnClickListener {

    final LLPaySetPatternAuthSMS host;

    ReturnClickListener(LLPaySetPatternAuthSMS host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        host.hideKeyboard();
        Intent intent = new Intent(host, LLPayBankInfo.class);
        intent.putExtra("pay_failure_btn", "return_btn");
        // Setting the result before finish() is what lets it reach the caller.
        host.setResult(Activity.RESULT_OK, intent);
        host.finish();
        host.overridePendingTransition(host.getResources().getIdentifier("ll_slide_close_enter", "anim", host.getPackageName()),
                host.getResources().getIdentifier("ll_slide_close_exit", "anim", host.getPackageName()));
    }
}
