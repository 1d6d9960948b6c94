/*
 * Confirm button of a gesture-password dialog. When the checkbox is ticked it writes true under
 * "gesture_pwd" in the owner's local cache, synchronously through commit. It then dismisses the
 * dialog whether or not the box is ticked.
 */
package com.zenbevio.secure.customize.tc58.activity;

import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;

final class GesturePwdConfirmListener implements View.OnClickListener {

	final LLPayBankList owner;

	private final CheckBox checkBox;

	private final Dialog dialog;

	GesturePwdConfirmListener(LLPayBankList owner, CheckBox checkBox, Dialog dialog) {
		this.owner = owner;
		this.checkBox = checkBox;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		if (checkBox.isChecked()) {
			LLPayBankList.getLocalCache(owner).edit().putBoolean("gesture_pwd", true).commit();
		}
		dialog.dismiss();
	}
}
