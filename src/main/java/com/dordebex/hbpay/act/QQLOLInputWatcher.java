/*
 * Text watcher on QQLOLActivity's QQ number field. After each change it shows the clear button
 * only if the decoded field text is not empty, then calls refreshConfirmState. The before and
 * after hooks do nothing.
 */
package com.dordebex.hbpay.act;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.dordebex.hbpay.util.CommonUtils;

final class QQLOLInputWatcher implements TextWatcher {
	final QQLOLActivity activity;

	QQLOLInputWatcher(QQLOLActivity qqlolActivity) {
		this.activity=qqlolActivity;
	}
	
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		if (CommonUtils.decodeUrlTrimmed(activity.qqNumberEdit.getText().toString()).equals(""))
		{
			// INVISIBLE rather than GONE keeps the button's space, so the row layout does not
			// shift while typing.
			activity.clearButton.setVisibility(View.INVISIBLE);
		}
		else
		{
			activity.clearButton.setVisibility(View.VISIBLE);
		}
		
		activity.refreshConfirmState();
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public void afterTextChanged(Editable s) {

	}

}
