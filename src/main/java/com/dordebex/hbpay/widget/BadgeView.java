/*
 * Small red rounded label drawn over another view, typically to show a count. The target
 * constructor re-parents the target: it takes the target's slot in its parent, wraps it in a new
 * FrameLayout with the badge layered on top, and starts the badge hidden. For a TabWidget it
 * instead adds that FrameLayout inside the first tab. show() builds the rounded background once,
 * places the badge in a corner or the centre by position with dp offsets, and makes it visible;
 * hide() takes it out of layout.
 */
package com.dordebex.hbpay.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.TabWidget;
import android.widget.TextView;

/**
 * Add BadgeView Icon
 * 
 */
public class BadgeView extends TextView {

	/**
	 * Default fill: red at alpha CC, so slightly translucent.
	 */
	private static final int badgeColor = Color.parseColor("#CCFF0000");
	private Context context;
	private View target;
	// 1 top-left, 2 top-right, 3 bottom-left, 4 bottom-right, 5 center
	private int position;
	private int tabIndex;

	private int horizontalOffset;
	private int verticalOffset;
	private int backgroundColor;

	private boolean visible;

	private ShapeDrawable background;

	private static Animation inAnimation;
	private static Animation outAnimation;

	public BadgeView(Context context, AttributeSet attrs) {
		this(context, attrs, android.R.attr.textViewStyle);
	}

	public BadgeView(Context context, AttributeSet attrs, int defStyle) {
		this(context, attrs, defStyle, null);
	}

	/**
	 * All constructors lead here; target is null when inflated from XML, and then the badge shows
	 * at once instead of wrapping anything.
	 */
	private BadgeView(Context context, AttributeSet attrs, int defStyle,
			View target) {
		super(context, attrs, defStyle);
		this.context = context;
		this.target = target;
		this.tabIndex = 0;
		this.position = 2;
		this.horizontalOffset = dipToPx(5);
		this.verticalOffset = dipToPx(5);
		this.backgroundColor = badgeColor;
		setTypeface(Typeface.DEFAULT_BOLD);
		int paddingPixels = dipToPx(5);
		setPadding(paddingPixels, 0, paddingPixels, 0);
		setTextColor(Color.WHITE);
		// These animations are static, so each new badge replaces the pair shared by all
		// instances.
		BadgeView.inAnimation = new AlphaAnimation(0, 1);
		BadgeView.inAnimation.setInterpolator(new DecelerateInterpolator());
		BadgeView.inAnimation.setDuration(200);
		BadgeView.outAnimation = new AlphaAnimation(1, 0);
		BadgeView.outAnimation.setInterpolator(new AccelerateInterpolator());
		BadgeView.outAnimation.setDuration(200);

		visible = false;
		if (this.target != null) {
			ViewGroup.LayoutParams targetParams = target.getLayoutParams();
			ViewParent parent = target.getParent();
			FrameLayout container = new FrameLayout(context);
			if (target instanceof TabWidget) {

				// Only the tab at tabIndex, which is 0 here, gets the badge; that tab view must be
				// a ViewGroup for the cast below.
				this.target = ((TabWidget) target).getChildTabViewAt(tabIndex);
				ViewGroup group = (ViewGroup) this.target;
				ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
						ViewGroup.LayoutParams.FILL_PARENT,
						ViewGroup.LayoutParams.FILL_PARENT);
				group.addView(container, params);
				this.setVisibility(View.GONE);
				container.addView(this);
			} else {
				// wrap the target in a FrameLayout so the badge can overlay it
				ViewGroup group = (ViewGroup) parent;
				// Reinserting the container at the target's old index with the target's own layout
				// params keeps the surrounding layout unchanged.
				int index = group.indexOfChild(target);
				group.removeView(target);
				group.addView(container, index, targetParams);
				container.addView(target);
				this.setVisibility(View.GONE);
				container.addView(this);
				group.invalidate();
			}
		} else {
			this.show();
		}
	}

	public BadgeView(Context context, View target) {
		this(context, null, android.R.attr.textViewStyle, target);
	}

	/**
	 * Converts dp to pixels by screen density and truncates: 5dp at density 1.5 gives 7.5, stored
	 * as 7.
	 */
	private int dipToPx(int dip) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
				dip, getResources().getDisplayMetrics());
	}

	public final void show() {
		// A background already set, such as one from XML, is kept; otherwise the cached
		// ShapeDrawable is reused, so repeated calls build it only once.
		if (getBackground() == null) {
			if (background == null) {
				int dp = dipToPx(8);
				// RoundRectShape takes eight radii, an x and a y for each of the four corners, so
				// all eight at 8dp (16px at density 2) round every corner equally.
				float[] arrayOfFloat = new float[8];
				arrayOfFloat[0] = dp;
				arrayOfFloat[1] = dp;
				arrayOfFloat[2] = dp;
				arrayOfFloat[3] = dp;
				arrayOfFloat[4] = dp;
				arrayOfFloat[5] = dp;
				arrayOfFloat[6] = dp;
				arrayOfFloat[7] = dp;
				RoundRectShape localRoundRectShape = new RoundRectShape(
						arrayOfFloat, null, null);
				background = new ShapeDrawable(localRoundRectShape);
				background.getPaint().setColor(backgroundColor);
			}
			setBackgroundDrawable(background);
		}
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT);

		// A position outside 1 to 5 leaves the default gravity and no margins.
		switch (position) {
		case 1:
			params.gravity = Gravity.LEFT | Gravity.TOP;
			params.setMargins(horizontalOffset, verticalOffset, 0, 0);
			break;
		case 2:
			params.gravity = Gravity.RIGHT | Gravity.TOP;
			params.setMargins(0, verticalOffset, horizontalOffset, 0);
			break;
		case 3:
			params.gravity = Gravity.LEFT | Gravity.BOTTOM;
			params.setMargins(horizontalOffset, 0, 0, verticalOffset);
			break;
		case 4:
			params.gravity = Gravity.RIGHT | Gravity.BOTTOM;
			params.setMargins(0, 0, horizontalOffset, verticalOffset);
			break;
		case 5:
			params.gravity = Gravity.CENTER;
			params.setMargins(0, 0, 0, 0);
			break;
		}

		// Replaces any layout params the badge had before, including ones from XML.
		setLayoutParams(params);
		setVisibility(View.VISIBLE);
		this.visible = true;
	}

	public final void hide() {
		setVisibility(View.GONE);
		this.visible = false;
	}

	@Override
	public boolean isShown() {
		return this.visible;
	}
}
