/*
 * Steps the picker's value by one each time it runs and reposts itself after mSpeed milliseconds
 * while mIncrement or mDecrement is set. Once both flags are false it stops rescheduling, which
 * ends the repeat. If both flags are set, increment wins.
 */
package com.zenbevio.secure.customize.tc58.widget;

final class AutoRepeatRunnable implements Runnable {
    final LLNumberPicker picker;

    AutoRepeatRunnable(LLNumberPicker picker) {
        this.picker = picker;
    }

    public final void run() {
        if (this.picker.mIncrement) {
            this.picker.changeCurrent(1 + this.picker.mCurrent);
            this.picker.mHandler.postDelayed(this, this.picker.mSpeed);
        } else if (this.picker.mDecrement) {
            this.picker.changeCurrent(-1 + this.picker.mCurrent);
            this.picker.mHandler.postDelayed(this, this.picker.mSpeed);
        }
    }
}
