/*
 * Input filter for the picker's text field. When the picker has custom display labels, an edit is
 * kept only if the resulting text, ignoring case, is the start of one of those labels. Otherwise
 * the decision passes to the picker's numeric filter.
 */
package com.zenbevio.secure.customize.tc58.widget;

import android.text.InputFilter;
import android.text.Spanned;

final class DisplayedValuesFilter implements InputFilter {
    final LLNumberPicker picker;

    private DisplayedValuesFilter(LLNumberPicker picker) {
        this.picker = picker;
    }

    DisplayedValuesFilter(LLNumberPicker picker, byte unused) {
        this(picker);
    }

    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        if (this.picker.mDisplayedValues != null) {
            String tst = String.valueOf(source.subSequence(start, end));
            // The candidate text is the old text with dstart..dend replaced by the input. With
            // labels {"Jan","Feb"}, typing "j" into an empty field gives "j", a prefix of "jan",
            // so "j" is kept. Typing "x" matches nothing and returns "", dropping it.
            String str = String.valueOf(new StringBuilder(String.valueOf(String.valueOf(dest.subSequence(0, dstart)))).append(tst).append(dest.subSequence(dend, dest.length())));
            String[] displayedValues = this.picker.mDisplayedValues;
            str = str.toLowerCase();
            int i = displayedValues.length;
            // accept the input only if it is a prefix of one of the displayed values
            for (int j = 0; ; j++) {
                if (j >= i) {
                    return "";
                }
                String value = displayedValues[j];
                if (value.toLowerCase().startsWith(str)) {
                    return tst;
                }
            }
        }
        // With no labels set, mNumberInputFilter decides the edit.
        return this.picker.mNumberInputFilter.filter(source, start, end, dest, dstart, dend);
    }
}
