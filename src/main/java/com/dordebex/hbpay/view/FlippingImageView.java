/*
 * Spins the image around its own center without end, one full turn every 3000 ms at constant
 * speed. The spin starts only when the view is attached, has a nonzero width and is visible.
 * onAttachedToWindow, onSizeChanged and onVisibilityChanged each try to start it, so it begins at
 * the first of them that finds all three conditions met. Detaching or hiding the view stops the
 * spin, and the animating flag makes a second start or stop do nothing.
 */
package com.dordebex.hbpay.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

public class FlippingImageView extends ImageView {
	

	/**
	 * True from a successful startSpin until stopSpin; it makes both calls idempotent and tells
	 * resumeSpin whether there is an animation to restart.
	 */
	private boolean animating;
	private RotateAnimation animation;

	public FlippingImageView(Context context) {
		super(context);
	}

	public FlippingImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public FlippingImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	private void startSpin() {
		if (!animating && getWidth() > 0 && getVisibility() == View.VISIBLE) {
			animating = true;
			animation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF,
					0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
			animation.setRepeatCount(Animation.INFINITE);
			animation.setRepeatMode(Animation.RESTART);
			animation.setDuration(3000);
			animation.setInterpolator(new LinearInterpolator());
			animation.setRepeatMode(Animation.RESTART);
			setAnimation(animation);
		}
	}

	private void stopSpin() {
		if (animating) {
			animating = false;
			setAnimation(null);
			animation = null;
		}
	}

	public final void resumeSpin() {
		if (animating)
			super.startAnimation(animation);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		startSpin();
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		stopSpin();
	}

	@Override
	protected void onSizeChanged(int width, int height, int oldw, int oldh) {
		super.onSizeChanged(width, height, oldw, oldh);
		if (width > 0)
			startSpin();
	}

	@Override
	protected void onVisibilityChanged(View changedView, int visibility) {
		super.onVisibilityChanged(changedView, visibility);
		if (visibility == View.INVISIBLE || visibility == View.GONE)
			stopSpin();
		else
			startSpin();
	}

}
