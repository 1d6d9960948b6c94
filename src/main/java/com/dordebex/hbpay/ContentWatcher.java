/*
 * Keeps the share dialog's character counter and send button in step with the edited content,
 * counting down from a limit of 140 characters.
 */
package com.dordebex.hbpay;

import android.text.Editable;
import android.text.TextWatcher;

final class ContentWatcher implements TextWatcher{
	final ShareActivity activity;
	
	ContentWatcher(ShareActivity activity){
		this.activity = activity;
	}

	@Override
	public final void afterTextChanged(Editable s) {
		
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before,
			int count) {
		int selectionStart = s.length();
		// The remaining count can go negative. For example, 150 characters shows -10, which the
		// branch below pairs with a disabled button and crimson text.
		activity.countView.setText(String.valueOf(140 - (s.length())));
		if (selectionStart > 140) {
			activity.sendButton.setEnabled(false);
			activity.countView.setTextColor(activity.getResources().getColor(R.color.crimson));
		}
		// Empty text disables sending but leaves the counter colour as it was.
		if (selectionStart <= 0) {
			activity.sendButton.setEnabled(false);
		}
		if (selectionStart > 0 && selectionStart <= 140) {
			activity.sendButton.setEnabled(true);
			activity.countView.setTextColor(activity.getResources().getColor(R.color.birsolid));
		}
	}

}
