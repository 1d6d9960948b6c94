/*
 * Applies countdown ticks to the cancel screen. While counting, it disables the get-code layout,
 * hides its text and shows the four tips, with tipTwo holding the seconds left.
 */
package com.dordebex.hbpay.act;

import android.os.Handler;
import android.os.Message;
import android.view.View;

final class CancelCountdownHandler extends Handler{

	final QmonthCancelActivity activity;
	
	CancelCountdownHandler(QmonthCancelActivity activity){
		this.activity=activity;
	}
	@Override
	public void handleMessage(Message msg) {

		// Only arg2 == 0 is acted on; CancelCountdownTask always sends 0, with the seconds left in
		// arg1.
		switch (msg.arg2) {
		case 0:
			activity.getCodeLayout.setEnabled(false);
			activity.getCodeText.setVisibility(View.GONE);
			activity.tipOne.setVisibility(View.VISIBLE);
			activity.tipThree.setVisibility(View.VISIBLE);
			activity.tipFour.setVisibility(View.VISIBLE);
			activity.tipTwo.setVisibility(View.VISIBLE);
			activity.tipTwo.setText(new Integer(msg.arg1).toString());
			
			// A tick with arg1 == 1 is the task's last, so the controls are restored at once. For
			// example, ticks 60 to 2 show the count, and tick 1 shows the get-code text again.
			if(msg.arg1==1){	
				
				activity.getCodeLayout.setEnabled(true);
				activity.getCodeText.setVisibility(View.VISIBLE);
				activity.getCodeText.setText("点击获取短信验证码");
				activity.tipOne.setVisibility(View.GONE);
				activity.tipThree.setVisibility(View.GONE);
				activity.tipFour.setVisibility(View.GONE);
				activity.tipTwo.setVisibility(View.GONE);
			}
			break;
		default:

			break;
		}
		super.handleMessage(msg);
	}
}
