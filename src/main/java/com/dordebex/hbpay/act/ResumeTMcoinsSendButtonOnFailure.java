/*
 * Runnable that TMcoinsSmsCallback hands to the confirm dialog when the server rejects the SMS
 * code request; running it re-enables the get-code button.
 */
package com.dordebex.hbpay.act;

final class ResumeTMcoinsSendButtonOnFailure implements Runnable {

    ResumeTMcoinsSendButtonOnFailure(TMcoinsSmsCallback callback) {
        super();
        this.callback = callback;
    }

    @Override
    public final void run() {
        callback.activity.getCodeButton.setEnabled(true);
    }
    final TMcoinsSmsCallback callback;
}
