/*
 * Runnable posted by DialogUtil.showError that shows a one-button error dialog over the current
 * activity.
 */
package com.dordebex.hbpay.core;

import com.dordebex.hbpay.util.ActivityHolder;
import com.dordebex.hbpay.widget.CustomDialogBuilder;

final class ErrorDialogTask implements Runnable {

	private final String message;

	ErrorDialogTask(String message) {
		this.message = message;
	}

	@Override
	public final void run() {

		CustomDialogBuilder builder = new CustomDialogBuilder(ActivityHolder.getActivity());
		builder.setTitle("系统提示");
		builder.setMessage(this.message + "\n");
		builder.setPositiveButton("确认", new DismissClickListener(this));
		builder.setNoIcon();
		try {
			// Recorded in DialogUtil.alertDialog for dismissAll. Exceptions from create or show
			// are printed rather than propagated.
			DialogUtil.alertDialog = builder.create();
			DialogUtil.alertDialog.show();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

}
