/*
 * Runnable that VcoinsSmsCallback hands to the confirm dialog when the server rejects the SMS code
 * request; running it re-enables the get-code button.
 */
package com.dordebex.hbpay.act;

final class ResumeVcoinsSendButtonOnFailure implements Runnable {

    ResumeVcoinsSendButtonOnFailure(VcoinsSmsCallback callback) {
        super();
        this.callback = callback;
    }

    @Override
    public final void run() {
        callback.activity.getCodeButton.setEnabled(true);
    }
    final VcoinsSmsCallback callback;
}
