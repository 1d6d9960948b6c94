/*
 * Sends sixty ticks, one a second, to the activity's handler, counting arg1 from 60 down to 1,
 * then ends.
 */
package com.dordebex.hbpay.act;

import android.os.Message;

final class CancelCountdownTask implements Runnable {

	final QmonthCancelActivity activity;
	
	CancelCountdownTask(QmonthCancelActivity activity){
		this.activity=activity;
	}
	
	@Override
	public void run() {
		int arg = 60;
		while (true) {
			try {
		    	Thread.sleep(1000);
		    	Message msg = new Message();
		    	msg.arg2 = 0;
		    	msg.arg1 = arg;
		    	activity.handler.sendMessage(msg);
			} catch (InterruptedException e) {
		    	e.printStackTrace();
		    	// After an interrupted sleep no tick is sent and arg is not decremented, so that
		    	// second is retried.
		    	continue;
			}
			if (arg == 1) {
				return;
			}
			arg--;
		}
	}
}
