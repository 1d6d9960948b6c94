/*
 * Ends the flow as a user cancellation: builds a PayResult from ErrorCode.USER_CANCEL, passes it
 * to the host's deliverResult, and only afterwards calls ActivityStack.closeAll.
 */
package com.zenbevio.secure.customize.tc58.activity;

import android.view.View;

import com.zenbevio.secure.customize.tc58.domain.ErrorCode;
import com.zenbevio.secure.customize.tc58.domain.PayResult;
import com.zenbevio.secure.customize.tc58.image.ActivityStack;

final class PayFailureCancelListener implements View.OnClickListener {

    final LLPayFailure host;

    PayFailureCancelListener(LLPayFailure host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        PayResult result = new PayResult(ErrorCode.USER_CANCEL);
        host.deliverResult(result);
        ActivityStack.closeAll();
    }
}
