/*
 * Resends the SMS code to the bound card's phone, passing CommonUtils.getLastFour of the card
 * number. It then creates a fresh ResendTimer, shows the countdown and resets the dialog-showing
 * flag.
 */
package com.zenbevio.secure.customize.tc58.activity;

import android.view.View;

import com.zenbevio.secure.customize.tc58.image.CommonUtils;

final class ResendClickListener implements View.OnClickListener {

    final LLPaySetPatternAuthSMS host;

    ResendClickListener(LLPaySetPatternAuthSMS host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        // Spaces are removed first, so "1111 2222 3333" reaches getLastFour as "111122223333".
        LLPaySetPatternAuthSMS.sendVerifyCode(host, host.bankCard.getBind_phone(),
                CommonUtils.getLastFour(host.bankCard.getCard_no().replaceAll(" ", "")));
        host.resendTimer = new ResendTimer(host);
        host.showResendCountdown();
        LLPaySetPatternAuthSMS.resetDialogShowing(host);
    }
}
