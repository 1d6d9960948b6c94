/*
 * An EditText whose left and right compound drawables are always shown. A touch released within
 * three icon widths of the right edge empties the text, and that release is turned into a cancel
 * before normal handling. Drawables are recorded by the overridden
 * setCompoundDrawablesWithIntrinsicBounds, which keeps any non-null left or right argument. There
 * is no focus handling, so the icons do not change with focus. The constructors attach a
 * SpinnerTextWatcher built with this view and context.
 */
package com.zenbevio.secure.customize.tc58.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

public class LLInputSpinnerEditText extends EditText {

    public static final String TAG = "LLInputSpinnerEditText";
    private Drawable dLeft;
    private Drawable dRight;

    /**
     * Holds the bounds of the right icon from the last clearing check; it is only read inside
     * onTouchEvent.
     */
    private Rect rBounds;

    public LLInputSpinnerEditText(Context context) {
        super(context);
        initEditText(context);
    }

    public LLInputSpinnerEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initEditText(context);
    }

    public LLInputSpinnerEditText(Context context, AttributeSet attrs,
            int defStyle) {
        super(context, attrs, defStyle);
        initEditText(context);
    }

    /**
     * 初始化edittext
     * 
     * @param context
     */
    private void initEditText(Context context) {
        setEditTextDrawable(context);
        addTextChangedListener(new SpinnerTextWatcher(this, context));
    }

    /**
     * 设置图标
     * 
     * @param context
     */
    final void setEditTextDrawable(Context context) {
        if (getText().toString().length() == 0) {
        } else {
        }
        // Whatever the text length, both recorded drawables are applied.
        setCompoundDrawablesWithIntrinsicBounds(dLeft, null, dRight, null);

    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        dLeft = null;
        dRight = null;
        rBounds = null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The check requires only that a right drawable was recorded at some point, not that it is
        // currently displayed. For example, with a width of 600 and an icon 40 wide, any release
        // at x > 480 clears the text.
        if (dRight != null && event.getAction() == MotionEvent.ACTION_UP) {
            rBounds = dRight.getBounds();
            final int x = (int) event.getX();
            if (x > getWidth() - rBounds.width() * 3) {
                setText("");
                // Rewriting the action makes the superclass handle this event as a cancelled
                // gesture rather than a release, so the tap is not treated as a click.
                event.setAction(MotionEvent.ACTION_CANCEL);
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
