/*
 * Hides the share activity's edit-and-send dialog on click, without dismissing it, so later grid
 * picks reuse it.
 */
package com.dordebex.hbpay;

import android.view.View;

final class HideShareListener implements View.OnClickListener{
	final ShareActivity activity;
	
	HideShareListener(ShareActivity activity){
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.shareDialog.hide();
	}

}
