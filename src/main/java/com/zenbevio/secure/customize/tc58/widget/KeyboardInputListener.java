/*
 * Applies key presses from the custom keyboard view of an LLKeyboardInputEditText to that field.
 * All the work happens in onRelease. Special codes hide the keyboard, delete a character or move
 * focus on. Any other code is inserted as one character at the cursor, passed through the field's
 * mFilter when one is set. The remaining callbacks are empty.
 */
package com.zenbevio.secure.customize.tc58.widget;

import android.inputmethodservice.KeyboardView;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;

final class KeyboardInputListener implements KeyboardView.OnKeyboardActionListener {
    final LLKeyboardInputEditText editText;

    KeyboardInputListener(LLKeyboardInputEditText editText) {
        this.editText = editText;
    }

    public final void onKey(int primaryCode, int[] keyCodes) {
    }

    public final void onPress(int primaryCode) {
    }

    public final void onRelease(int primaryCode) {
        Editable editable = this.editText.getText();
        // The selection start serves as the cursor: it is the end of a deletion and the point of
        // an insertion.
        int i = this.editText.getSelectionStart();
        // -3 cancel, -5 delete, -4 done; any other code is a character to insert
        if (primaryCode == -3) {
            this.editText.mLLKeyboardView.setVisibility(View.GONE);
        } else if (primaryCode == -5) {
            // Removes the one character just before the cursor. Nothing is removed in an empty
            // field or when the cursor is at position 0.
            if ((editable != null) && (editable.length() > 0) && (i > 0))
                editable.delete(i - 1, i);
        } else if (primaryCode == -4) {
            this.editText.mLLKeyboardView.setVisibility(View.GONE);
            // Done hides the keyboard and moves focus to the next view below. The system soft
            // keyboard is shown for that view only if it took focus, is an ordinary EditText
            // rather than another LLKeyboardInputEditText, and has a non-zero input type.
            View nextView = this.editText.focusSearch(View.FOCUS_DOWN);
            if ((nextView != null) && (nextView.requestFocus(View.FOCUS_DOWN)) && (nextView instanceof EditText) && (!(nextView instanceof LLKeyboardInputEditText)) && (((EditText) nextView).getInputType() != 0))
                this.editText.showSoftInput(nextView);
        } else {
            // The key code is cast directly to a char, so code 55 inserts "7".
            String s = Character.toString((char) primaryCode);
            if (this.editText.mFilter != null) {
                // The filter sees the edit as a pure insertion at the cursor (dstart == dend ==
                // i). A null result means the input is accepted as is, so the raw character is
                // inserted.
                CharSequence filtered = this.editText.mFilter.filter(s, 0, s.length(), this.editText.getEditableText(), i, i);
                if (filtered != null) {
                    editable.insert(i, filtered);
                } else
                    editable.insert(i, s);
            } else {
                editable.insert(i, s);
            }
        }
    }

    public final void onText(CharSequence text) {
    }

    public final void swipeDown() {
    }

    public final void swipeLeft() {
    }

    public final void swipeRight() {
    }

    public final void swipeUp() {
    }
}
