/*
 * Runnable handed to the confirm dialog when the SMS code request on RechargeFlowActivity errors;
 * running it re-enables the get-code button.
 */
package com.dordebex.hbpay.act;

final class ResumeFlowSendButtonOnError implements Runnable {

    ResumeFlowSendButtonOnError(RechargeFlowSmsCallback activity) {
        this.activity =  activity;
    }

    @Override
    public final void run() {
        activity.activity.getCodeButton.setEnabled(true);
    }
    final RechargeFlowSmsCallback activity;
}
