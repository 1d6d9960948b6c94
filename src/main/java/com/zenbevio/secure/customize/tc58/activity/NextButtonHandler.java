/*
 * Enables or disables the owner's Next button on the looper thread it was built on, in response to
 * messages from the input watchers.
 */
package com.zenbevio.secure.customize.tc58.activity;

import android.os.Handler;
import android.os.Message;

public final class NextButtonHandler extends Handler {
	final LLPayBankInfo owner;

	public NextButtonHandler(LLPayBankInfo owner) {
		super();
		this.owner = owner;
	}

	@Override
	public final void handleMessage(Message message) {
		switch(message.what) {
			case 1: {
				// An arg1 of 1 enables the button with the enable color and 2 disables it with the
				// unable color; any other value leaves the button unchanged.
				if(message.arg1 == 1) {
					this.owner.nextButton.setEnabled(true);
					this.owner.nextButton.setTextColor(this.owner.getResources().getColor(this.owner.getColorId("ll_next_btn_enable")));
				} else if(message.arg1 == 2) {
					this.owner.nextButton.setEnabled(false);
					this.owner.nextButton.setTextColor(this.owner.getResources().getColor(this.owner.getColorId("ll_next_btn_unable")));
				}
			}
		}
		
		super.handleMessage(message);
	}
}
