package com.dordebex.hbpay.receiver;

import com.dordebex.hbpay.model.MessageObject;

import java.util.List;

public interface SmsCallback {
	/**
	 * The list holds one entry per parsed pdu; it is not merged into one message.
	 */
	void onSmsReceived(List<MessageObject> msgObjs);
}
