/*
 * An EditText whose right compound drawable acts as a clear button. The button is shown only while
 * the field has focus and holds text, and a touch released near the right edge empties the text.
 * Drawables are recorded by the overridden setCompoundDrawablesWithIntrinsicBounds, which keeps
 * any non-null left or right argument, so other methods can hide the right icon by passing null
 * and later restore it. setError swaps the background between two drawables looked up by name in
 * the app's package. An InputTextWatcher built with this view and context observes text changes.
 */
package com.zenbevio.secure.customize.tc58.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

public class LLInputEditText extends EditText {
    private Drawable dLeft;
    private Drawable dRight;
    /**
     * Holds the bounds of the right icon from the last qualifying touch; it is only read inside
     * onTouchEvent.
     */
    private Rect rBounds;

    public LLInputEditText(Context context) {
        super(context);
        initEditText(context);
    }

    public LLInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initEditText(context);
    }

    public LLInputEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initEditText(context);
    }

    /**
     * Drawable ids are resolved by name at run time. If a name is missing, getIdentifier returns 0
     * and getDrawable throws Resources.NotFoundException.
     */
    public void setError(boolean isError) {
        if (isError) {
            this.setBackgroundDrawable(getResources().getDrawable(
                    getResources().getIdentifier("ll_bg_edittext_err",
                            "drawable", getContext().getPackageName())));
        } else {
            this.setBackgroundDrawable(getResources().getDrawable(
                    getResources().getIdentifier("ll_bg_edittext", "drawable",
                            getContext().getPackageName())));
        }
    }

    /**
     * 初始化edittext
     * 
     * @param context
     */
    private void initEditText(Context context) {
        setEditTextDrawable(context);

        addTextChangedListener(new InputTextWatcher(this, context));
    }

    /**
     * 设置图标
     * 
     * @param context
     */
    final void setEditTextDrawable(Context context) {
        // Empty text hides the right icon. For example, "" shows only the left drawable, while "a"
        // shows both.
        if (getText().toString().length() == 0) {
            setCompoundDrawablesWithIntrinsicBounds(dLeft, null, null, null);
        } else {
            setCompoundDrawablesWithIntrinsicBounds(dLeft, null, dRight, null);
        }
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        dLeft = null;
        dRight = null;
        rBounds = null;
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction,
            Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        // Focus alone is not enough for the clear icon: the text must also be non-empty. Losing
        // focus always hides it, and the override keeps dRight for later.
        if (focused) {
            if (getText().toString().length() == 0) {
                setCompoundDrawablesWithIntrinsicBounds(dLeft, null, null, null);
            } else {
                setCompoundDrawablesWithIntrinsicBounds(dLeft, null, dRight,
                        null);
            }
        } else {
            setCompoundDrawablesWithIntrinsicBounds(dLeft, null, null, null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // While the right icon is shown, a tap that ends within twice its width of the right edge
        // clears the text. With a width of 600 and an icon 40 wide, any release at x > 520 clears it.
        if (dRight != null && getCompoundDrawables()[2] != null
                && event.getAction() == MotionEvent.ACTION_UP) {
            // These are the bounds the superclass gave the drawable when it was installed through
            // setCompoundDrawablesWithIntrinsicBounds, so the width is its intrinsic width.
            rBounds = dRight.getBounds();
            final int x = (int) event.getX();
            if (x > (getWidth() - rBounds.width() * 2)) {
                // Clearing the text fires the attached text watchers. The event still goes to the
                // superclass below, so normal touch handling continues.
                setText("");
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void setCompoundDrawablesWithIntrinsicBounds(Drawable left,
            Drawable top, Drawable right, Drawable bottom) {
        if (right != null) {
            dRight = right;
        }
        if (left != null) {
            dLeft = left;
        }
        super.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
    }
}
