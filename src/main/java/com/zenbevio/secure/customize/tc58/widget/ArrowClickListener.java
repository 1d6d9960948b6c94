/*
 * Handles a tap on the picker's increment or decrement arrow. It passes the picker's text field to
 * validateInput, gives that field focus if it lacks it, and then moves the current value one step
 * up or down through changeCurrent.
 */
package com.zenbevio.secure.customize.tc58.widget;

import android.view.View;

final class ArrowClickListener implements android.view.View.OnClickListener {
    final LLNumberPicker picker;

    ArrowClickListener(LLNumberPicker picker) {
        this.picker = picker;
    }

    public final void onClick(View view) {
        this.picker.validateInput(this.picker.mText);
        if (!this.picker.mText.hasFocus())
            this.picker.mText.requestFocus();
        // The arrow views are matched by resource IDs looked up by name at run time in the app's
        // own package. A view that has neither ID changes nothing.
        if (this.picker.mContext.getResources().getIdentifier("ll_increment", "id", this.picker.mContext.getPackageName()) == view.getId()) {
            this.picker.changeCurrent(1 + this.picker.mCurrent);
        } else if (this.picker.mContext.getResources().getIdentifier("ll_decrement", "id", this.picker.mContext.getPackageName()) == view.getId()) {
            this.picker.changeCurrent(-1 + this.picker.mCurrent);
        }
    }
}
