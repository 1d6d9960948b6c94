/*
 * Gives an image a press effect: a press in the middle third of the content area shrinks it
 * slightly, any other press tilts it toward the touched side, and release undoes the effect.
 * onTouchEvent only classifies the touch and posts a start message to ScaleHandler or
 * OffsetHandler. Those handlers step the animation through further messages and call back
 * applyScale or applyTilt to rewrite the image matrix. The package-visible fields are the state
 * the handlers share. Content size is measured on the first draw, so earlier touches see zero.
 */
package com.dordebex.hbpay.view;

import android.content.Context;
import android.graphics.Camera;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

public class MagneticImageView extends ImageView {

	private int contentWidth;
	private int contentHeight;

	private boolean touchEnabled = true;
	private int maxOffset = 10;

	private boolean firstDraw = true;

	float shrinkRatio = 0.95f;

	/**
	 * Cleared during a ScaleHandler run and set again when any scale or tilt run ends; a shrink
	 * request is ignored while it is false.
	 */
	boolean idle = true;
	boolean outOfBounds = false;
	private boolean touchCentered = false;
	boolean horizontal = false;

	float offsetX = 0;
	float offsetY = 0;

	MagneticListener listener = null;
	
	Handler offsetHandler = new OffsetHandler(this);
	Handler scaleHandler = new ScaleHandler(this);

	private Camera camera = new Camera();

	public MagneticImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	final synchronized void applyScale(Matrix matrix, float scale) {
		matrix.postScale(scale, scale,
				(int) ((contentWidth) * 0.5f),
				(int) ((contentHeight) * 0.5f));
		setImageMatrix(matrix);
	}

	/**
	 * Overwrites the passed matrix with the Camera rotation, so any earlier transform in it is
	 * dropped, then shifts the matrix so the rotation pivots on an edge; y is the angle about the
	 * Y axis and x the angle about the X axis.
	 */
	final synchronized void applyTilt(Matrix matrix, float y, float x) {

		int vcx = (int) ((contentWidth) * 0.5f);
		int vcy = (int) ((contentHeight) * 0.5f);

		camera.save();

		camera.rotateX(offsetY > 0.0f ? x : -x);
		camera.rotateY(offsetX < 0.0f ? y : -y);

		camera.getMatrix(matrix);

		camera.restore();
		// pivot the tilt on the edge opposite the touch point
		if (offsetX > 0.0f && y != 0.0f) {
			matrix.preTranslate(-contentWidth,-vcy);
			matrix.postTranslate(contentWidth,vcy);
		} else if (offsetY > 0.0f && x != 0.0f) {
			matrix.preTranslate(-vcx,-contentHeight);
			matrix.postTranslate(vcx,contentHeight);
		} else if (offsetX < 0.0f && y != 0.0f) {
			matrix.preTranslate(0,-vcy);
			matrix.postTranslate(0,vcy);
		} else if (offsetY < 0.0f && x != 0.0f) {
			matrix.preTranslate(-vcx,0);
			matrix.postTranslate(vcx,0);
		}

		setImageMatrix(matrix);

	}


	public final int getMaxOffset() {
		return maxOffset;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		if (firstDraw) {
			firstDraw = false;
			contentWidth = getWidth() - getPaddingLeft() - getPaddingRight();
			contentHeight = getHeight() - getPaddingTop() - getPaddingBottom();
			((BitmapDrawable) this.getDrawable()).setAntiAlias(true);
		}
		canvas.setDrawFilter(new PaintFlagsDrawFilter(0,
				Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {

		super.onTouchEvent(event);

		if (!touchEnabled) 
			return true;
		switch (event.getAction() & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_DOWN:
			float x = event.getX();
			float y = event.getY();
			
			// Example: with content 200 by 100, a press at (30, 50) gives offsetX 70 and offsetY
			// 0, so horizontal is true; 30 is not past 200/3 = 66, so the press is not centered
			// and a tilt starts.
			offsetX = (contentWidth / 2) - x;
			offsetY = (contentHeight / 2) - y;

			horizontal = (Math.abs(offsetX) > Math.abs(offsetY)) ? true : false;

			touchCentered = x > contentWidth / 3
					&& x < contentWidth * 2 / 3
					&& y > contentHeight / 3
					&& y < contentHeight * 2 / 3;
			outOfBounds = false;
			
			if(touchCentered)
				scaleHandler.sendEmptyMessage(ScaleHandler.START_SHRINK);
			else
				offsetHandler.sendEmptyMessage(OffsetHandler.START_LEFT);
			break;
		case MotionEvent.ACTION_UP:
			if(touchCentered)
				scaleHandler.sendEmptyMessage(ScaleHandler.START_RESTORE);
			else
				offsetHandler.sendEmptyMessage(OffsetHandler.START_RIGHT);
			break;
		case MotionEvent.ACTION_MOVE:
			x = event.getX();
			y = event.getY();
			if ((x > contentWidth)
					|| (y > contentHeight)
					|| (x < 0)
					|| (y < 0)) {
				outOfBounds = true;
			} else {
				outOfBounds = false;
			}
			break;
		}

		return true;
	}


}
