/*
 * Progress bar that draws a centred white text label over the bar, by default a whole percentage
 * recomputed on each setProgress call. Callers may replace the label with setProgressText or
 * enlarge the font from 24 to 28 pixels.
 */
package com.dordebex.hbpay.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class CustomPrograss extends ProgressBar {

	Paint paint;
	String text;

	public CustomPrograss(Context context) {
		super(context);
		initPaint();
	}

	public CustomPrograss(Context context, AttributeSet attrs) {
		super(context, attrs);
		initPaint();
	}

	public CustomPrograss(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initPaint();
	}

	private void initPaint() {
		paint = new Paint();
		paint.setColor(Color.WHITE);
		paint.setTextSize(24);
	}
	
	public final void enlargeText()
	{
		paint.setTextSize(28);
	}

	public final void setProgressText(String s) {
		text = s;
	}

	@Override
	protected synchronized void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		Rect bounds = new Rect();
		// Measured bounds let the centre of the text, not its baseline, sit at the centre of the
		// view.
		paint.getTextBounds(text, 0, text.length(), bounds);
		int x = (getWidth() / 2) - bounds.centerX();
		int y = (getHeight() / 2) - bounds.centerY();
		canvas.drawText(text, x, y, paint);
	}

	@Override
	public synchronized void setProgress(int progress) {
		// Integer division truncates: progress 37 of max 50 gives 3700 / 50 = 74%, and 1 of 3
		// gives 33%.
		text = String.valueOf(progress * 100 / getMax()) + "%";
		super.setProgress(progress);

	}

}
