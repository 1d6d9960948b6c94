/*
 * Hides the share activity's platform picker dialog on click, without dismissing it, so it can be
 * shown again.
 */
package com.dordebex.hbpay;

import android.view.View;

final class HidePickerListener implements View.OnClickListener{
	final ShareActivity activity;
	
	HidePickerListener(ShareActivity activity){
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.pickerDialog.hide();
	}

}
