/*
 * When the wheel moves to a new index, reads that item's label from the wheel's adapter, parses it
 * with Integer.parseInt and stores it as the picker's current value. A label that does not parse
 * throws NumberFormatException.
 */
package com.zenbevio.secure.customize.tc58.widget;

final class WheelChangeListener implements OnWheelChangedListener {
    final LLNumberPicker picker;

    WheelChangeListener(LLNumberPicker picker) {
        this.picker = picker;
    }

    @Override
    public final void onChanged(WheelView wheel, int oldValue, int newValue) {
        this.picker.mCurrent = Integer.parseInt(this.picker.mWheelView.getAdapter().getItem(newValue).replace("", "").replace("", ""));
    }
}
