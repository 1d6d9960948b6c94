/*
 * An EditText that shows its left and right compound drawables while focused and drops the right
 * one when focus is lost, then shows it again on the next focus gain. The overridden
 * setCompoundDrawablesWithIntrinsicBounds records each non-null left and right drawable in the two
 * fields, so passing null for a side hides that side without forgetting the drawable. Each
 * constructor reapplies the recorded drawables and then attaches a CardIdTextWatcher built with
 * this view and its context.
 */
package com.zenbevio.secure.customize.tc58.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

public class LLInputCardIdEditText extends EditText {

    /**
     * The most recent non-null left drawable passed to setCompoundDrawablesWithIntrinsicBounds;
     * null until one is passed.
     */
    private Drawable dLeft;
    private Drawable dRight;

    public LLInputCardIdEditText(Context context) {
        super(context);
        initEditText(context);
    }

    public LLInputCardIdEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initEditText(context);
    }

    public LLInputCardIdEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initEditText(context);
    }

    /**
     * 初始化edittext
     * 
     * @param context
     */
    private void initEditText(Context context) {
        // Reapplies whatever the fields hold at this point; when both are still null, this clears
        // the compound drawables.
        setEditTextDrawable(context);
        addTextChangedListener(new CardIdTextWatcher(this, context));
    }

    /**
     * 设置图标
     * 
     * @param context
     */
    final void setEditTextDrawable(Context context) {
        // Routes the recorded pair back through the override, so the fields keep their values and
        // both sides are shown.
        setCompoundDrawablesWithIntrinsicBounds(dLeft, null, dRight, null);
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        dLeft = null;
        dRight = null;
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction,
            Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        // Gaining focus shows both sides. Losing focus passes null for the right side, which the
        // override ignores, so dRight is kept for the next focus gain.
        if (focused) {
            setCompoundDrawablesWithIntrinsicBounds(dLeft, null, dRight, null);
        } else {
            setCompoundDrawablesWithIntrinsicBounds(dLeft, null, null, null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    @Override
    public void setCompoundDrawablesWithIntrinsicBounds(Drawable left,
            Drawable top, Drawable right, Drawable bottom) {
        // Only non-null arguments overwrite the fields, so null means "hide" rather than "forget".
        // The superclass still receives the nulls and removes those sides.
        if (right != null) {
            dRight = right;
        }
        if (left != null) {
            dLeft = left;
        }
        super.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
    }
}
