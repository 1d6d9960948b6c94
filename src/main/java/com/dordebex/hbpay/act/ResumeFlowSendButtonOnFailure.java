/*
 * Runnable handed to the confirm dialog when the server rejects RechargeFlowActivity's SMS code
 * request; running it re-enables the get-code button.
 */
package com.dordebex.hbpay.act;

final class ResumeFlowSendButtonOnFailure implements Runnable {

    ResumeFlowSendButtonOnFailure(RechargeFlowSmsCallback activity) {
        this.activity =  activity;
    }

    @Override
    public final void run() {
        activity.activity.getCodeButton.setEnabled(true);
    }
    final RechargeFlowSmsCallback activity;
}
