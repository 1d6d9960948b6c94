/*
 * Runnable posted to the UI thread by DialogUtil.showConfirm that builds and shows a one-button
 * confirm dialog without an icon over the current activity.
 */
package com.dordebex.hbpay.core;

import com.dordebex.hbpay.util.ActivityHolder;
import com.dordebex.hbpay.widget.CustomDialogBuilder;

final class ConfirmDialogTask implements Runnable {

	private final String message;
	private final Runnable callback;

	ConfirmDialogTask(String message, Runnable callback) {
		this.message = message;
		this.callback = callback;
	}

	@Override
	public final void run() {

		CustomDialogBuilder builder = new CustomDialogBuilder(ActivityHolder.getActivity());
		builder.setTitle("系统提示");
		builder.setMessage(this.message + "\n");
		builder.setPositiveButton("确认", new ConfirmClickListener(this, this.callback));
		builder.setNoIcon();
		try {
			// Stored in DialogUtil.alertDialog so that dismissAll can close it later. If create or
			// show throws, the stack trace is printed and no dialog appears.
			DialogUtil.alertDialog = builder.create();
			DialogUtil.alertDialog.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
