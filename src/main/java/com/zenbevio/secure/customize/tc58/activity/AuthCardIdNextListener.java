/*
 * Handles the next button on the ID-code screen: it validates the entry, checks the network, then
 * disables the button and sends the code through LLAuthCardID.sendVerifyIdCard.
 */
package com.zenbevio.secure.customize.tc58.activity;

import android.view.Gravity;
import android.view.View;

import com.zenbevio.secure.customize.tc58.image.CommonUtils;
import com.zenbevio.secure.customize.tc58.widget.LLToast;

final class AuthCardIdNextListener implements View.OnClickListener {

    final LLAuthCardID host;

    AuthCardIdNextListener(LLAuthCardID host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        String authCode = host.idCardInput.getText().toString();
        // Accepts exactly four characters, three digits followed by a digit, x or X: "123X"
        // passes, while "12X4" and an empty entry fail.
        if (CommonUtils.isEmpty(authCode) || !authCode.matches("^\\d{3}[0-9xX]$")) {
            LLToast.makeText(host, host.getResources().getString(host.getStringId("ll_valid_idcard_code")),
                    1, Gravity.CENTER).show();
        } else {
            // Without a network the button stays enabled, so the user can retry after the error
            // dialog.
            if (!CommonUtils.isNetworkConnected(host)) {
                host.showNetErrorDialog(host);
            } else {
                // 禁掉按钮，避免多次点击
                host.nextButton.setEnabled(false);
                host.idCardInput.hideCustomSoftInput();
                LLAuthCardID.sendVerifyIdCard(host, authCode);
            }
        }
    }
}
