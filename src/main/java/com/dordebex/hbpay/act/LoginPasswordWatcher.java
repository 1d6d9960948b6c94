/*
 * Ties the login password to one expected text in the watched field. After each edit, if the field
 * equals that text exactly and a non-blank saved password exists, the password is filled in and
 * remember is ticked. Otherwise the password is cleared and remember is unticked. Only
 * afterTextChanged acts.
 */
package com.dordebex.hbpay.act;

import android.text.Editable;
import android.text.TextWatcher;

final class LoginPasswordWatcher implements TextWatcher {

	final LoginActivity activity;
	private final String expectedText;

	LoginPasswordWatcher(LoginActivity loginactivity, String s) {
		super();
		activity = loginactivity;
		expectedText = s;
	}

	public final void afterTextChanged(Editable editable) {
		if (activity.savedPassword != null
				&& activity.savedPassword.trim().length() > 0
				&& expectedText.equals(editable.toString())) {
			activity.passwordInput.setText(activity.savedPassword);
			activity.rememberCheck.setChecked(true);
			activity.hasSavedPassword = true;
		} else {
			activity.passwordInput.setText("");
			activity.rememberCheck.setChecked(false);
			activity.hasSavedPassword = false;
		}
	}

	public final void beforeTextChanged(CharSequence charsequence, int i,
			int j, int k) {

	}

	public final void onTextChanged(CharSequence charsequence, int i, int j,
			int k) {

	}
}
