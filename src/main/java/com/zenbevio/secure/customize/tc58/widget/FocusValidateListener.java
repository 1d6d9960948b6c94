/*
 * Passes the picker's text field to validateInput when the field loses focus. Gaining focus does
 * nothing.
 */
package com.zenbevio.secure.customize.tc58.widget;

import android.view.View;

final class FocusValidateListener implements android.view.View.OnFocusChangeListener {
    final LLNumberPicker picker;

    FocusValidateListener(LLNumberPicker picker) {
        this.picker = picker;
    }

    public final void onFocusChange(View view, boolean hasFocus) {
        if (!hasFocus)
            this.picker.validateInput(view);
    }
}
