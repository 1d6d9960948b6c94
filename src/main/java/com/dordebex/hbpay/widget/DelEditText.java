/*
 * Text field that shows a clear icon at its right edge while it holds text, and empties itself
 * when a touch ends over that edge. Any android:drawableLeft from XML is read and kept, because
 * each update replaces all compound drawables at once. init registers a text watcher, and
 * updateDrawables picks no right icon or the clear icon from the current length.
 */
package com.dordebex.hbpay.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

import com.dordebex.hbpay.R;

/**
 * add del button right of EditText
 * 
 * 
 */
public class DelEditText extends EditText {
	private Context context;
	private Drawable idleDrawable;
	private Drawable clearDrawable;
	private final String namespace = "http://schemas.android.com/apk/res/android";
	private Drawable leftDrawable = null;
	private int leftDrawableRes = 0;

	public DelEditText(Context context) {
		super(context);
		this.context = context;
		init();
	}

	public DelEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// Read before init runs, because init turns this resource id into leftDrawable; 0 means no
		// left icon was set.
		leftDrawableRes = attrs.getAttributeResourceValue(namespace,
				"drawableLeft", 0);
		this.context = context;
		init();
	}

	public DelEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		leftDrawableRes = attrs.getAttributeResourceValue(namespace,
				"drawableLeft", 0);
		this.context = context;
		init();

	}

	private void init() {
		if (leftDrawableRes != 0)
			leftDrawable = context.getResources().getDrawable(leftDrawableRes);

		idleDrawable = null;
		clearDrawable = context.getResources().getDrawable(
				R.drawable.btn_delete_black);
		addTextChangedListener(new DelEditTextWatcher(this));
		updateDrawables();
	}

	final void updateDrawables() {
		// Passing leftDrawable each time keeps the XML left icon, which would otherwise be dropped
		// when the right icon changes.
		if (length() <= 0)
			setCompoundDrawablesWithIntrinsicBounds(leftDrawable, null,
					idleDrawable, null);
		else
			setCompoundDrawablesWithIntrinsicBounds(leftDrawable, null,
					clearDrawable, null);
	}

	@Override
	protected void finalize() throws Throwable {
		super.finalize();
	}

	@Override
	public void setCompoundDrawablesWithIntrinsicBounds(Drawable left,
			Drawable top, Drawable right, Drawable bottom) {
		super.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if ((clearDrawable != null) && (event.getAction() == MotionEvent.ACTION_UP)) {
			int x = (int) event.getRawX();
			int y = (int) event.getRawY();
			Rect rect = new Rect();

			getGlobalVisibleRect(rect);
			// The hit area is the rightmost 50 pixels of the on-screen rectangle; raw coordinates
			// are used because that rectangle is in screen space too.
			rect.left = rect.right - 50;
			if (rect.contains(x, y)) {
				setText("");
			}
		}
		return super.onTouchEvent(event);
	}
}
