/*
 * Copies the remember checkbox into the login activity's hasSavedPassword flag, which
 * LoginCallback reads on success to keep or drop the password.
 */
package com.dordebex.hbpay.act;

import android.widget.CompoundButton;

final class LoginRememberListener implements
		android.widget.CompoundButton.OnCheckedChangeListener {

	final LoginActivity activity;

	LoginRememberListener(LoginActivity loginactivity) {
		super();
		activity = loginactivity;
	}

	public final void onCheckedChanged(CompoundButton compoundbutton,
			boolean flag) {
		activity.hasSavedPassword = flag;
	}
}
