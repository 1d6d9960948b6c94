/*
 * Limits typing in the picker's text field to LLNumberPicker.DIGIT_CHARACTERS and drops any edit
 * whose resulting text gives a position past the picker's mEnd.
 */
package com.zenbevio.secure.customize.tc58.widget;

import android.text.Spanned;
import android.text.method.NumberKeyListener;

final class DigitKeyListener extends NumberKeyListener {
    final LLNumberPicker picker;

    private DigitKeyListener(LLNumberPicker picker) {
        this.picker = picker;
    }

    DigitKeyListener(LLNumberPicker picker, byte unused) {
        this(picker);
    }

    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // A null result from the parent filter means the input was accepted unchanged, so the
        // original slice is used as the accepted text.
        CharSequence filtered = super.filter(source, start, end, dest, dstart, dend);
        if (filtered == null)
            filtered = source.subSequence(start, end);
        // Builds the field's text as it would read after the edit: the part before dstart, the
        // accepted input, then the part after dend. For example, dest "12" with dstart = dend = 2
        // and input "3" gives "123".
        String str = new StringBuilder(String.valueOf(String.valueOf(dest.subSequence(0, dstart)))).append(filtered).append(dest.subSequence(dend, dest.length())).toString();
        // An edit that empties the field is allowed, so the user can clear it before typing a new
        // value.
        if ("".equals(str))
            return str;
        // Returning "" discards the typed input and leaves the field as it was.
        if (this.picker.getSelectedPos(str) > this.picker.mEnd)
            return "";
        return filtered;
    }

    protected final char[] getAcceptedChars() {
        return LLNumberPicker.DIGIT_CHARACTERS;
    }

    // InputType.TYPE_CLASS_NUMBER
    public final int getInputType() {
        return 2;
    }
}
