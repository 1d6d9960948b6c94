/*
 * Starts auto-repeat when an arrow is long-pressed. It sets the picker's increment or decrement
 * flag and posts an AutoRepeatRunnable to the picker's handler, which keeps stepping the value
 * while that flag stays set.
 */
package com.zenbevio.secure.customize.tc58.widget;

import android.view.View;

final class ArrowLongClickListener implements View.OnLongClickListener {
    final LLNumberPicker picker;

    ArrowLongClickListener(LLNumberPicker picker) {
        this.picker = picker;
    }

    public final boolean onLongClick(View view) {
        this.picker.mText.clearFocus();
        if (this.picker.mContext.getResources().getIdentifier("ll_increment", "id", this.picker.mContext.getPackageName()) == view.getId()) {
            this.picker.mIncrement = true;
            this.picker.mHandler.post(new AutoRepeatRunnable(this.picker));
        } else if (this.picker.mContext.getResources().getIdentifier("ll_decrement", "id", this.picker.mContext.getPackageName()) == view.getId()) {
            this.picker.mDecrement = true;
            this.picker.mHandler.post(new AutoRepeatRunnable(this.picker));
        }
        // Returning true consumes the long press, so the view does not also deliver a normal click
        // for it.
        return true;
    }
}
