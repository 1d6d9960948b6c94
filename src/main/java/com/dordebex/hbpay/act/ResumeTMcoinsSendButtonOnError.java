/*
 * Runnable that TMcoinsSmsCallback hands to the confirm dialog when the SMS code request errors;
 * running it re-enables the get-code button.
 */
package com.dordebex.hbpay.act;

final class ResumeTMcoinsSendButtonOnError implements Runnable {

    ResumeTMcoinsSendButtonOnError(TMcoinsSmsCallback callback) {
        super();
        this.callback = callback;
    }

    @Override
    public final void run() {
        callback.activity.getCodeButton.setEnabled(true);
    }
    final TMcoinsSmsCallback callback;
}
