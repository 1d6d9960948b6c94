/*
 * Keeps a DelEditText's drawables in step with its text by calling the view's updateDrawables
 * after every edit; the before and during callbacks do nothing.
 */
package com.dordebex.hbpay.widget;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * DelEditText的输入监听器。
 */
final class DelEditTextWatcher implements TextWatcher
{
    final DelEditText editText;

    DelEditTextWatcher(DelEditText editText)
    {
        this.editText = editText;
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2)
    {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i1, int i2)
    {
    }

    @Override
    public final void afterTextChanged(Editable editable)
    {
        // Runs once the Editable already holds the new text, so updateDrawables sees the final
        // content.
        editText.updateDrawables();
    }
}
