/*
 * Item-click listener for MoreRechargeActivity's list that maps the row position to the screen to
 * open. Row 0 opens RechargeTMcoinsActivity, row 1 opens ExpectActivity, and any other row does
 * nothing.
 */
package com.dordebex.hbpay.act;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class MoreRechargeItemClickListener implements AdapterView.OnItemClickListener {
	final MoreRechargeActivity activity;

	MoreRechargeItemClickListener(MoreRechargeActivity moreRechargeActivity) {
		this.activity=moreRechargeActivity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = null;
		switch (position)
		{
			case 0: // TM coins recharge
				intent = new Intent(activity, RechargeTMcoinsActivity.class);
				break;
			
			case 1:
				intent = new Intent(activity, ExpectActivity.class);
				break;
				
			default:
				break;
		}
		
		// The intent stays null for positions other than 0 and 1, so those clicks start nothing.
		if (intent != null)
		{
			activity.startActivity(intent);
		}
	}

}
