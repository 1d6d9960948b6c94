package com.zenbevio.secure.customize.tc58.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;

/**
 * 输入内容变化时刷新输入框的图标
 */
final class CardIdTextWatcher implements TextWatcher {
	private final LLInputCardIdEditText editText;
	private final Context context;

	CardIdTextWatcher(LLInputCardIdEditText editText, Context context) {
		this.editText = editText;
		this.context = context;
	}

	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	public final void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	public final void afterTextChanged(Editable s) {
		editText.setEditTextDrawable(context);
	}
}
