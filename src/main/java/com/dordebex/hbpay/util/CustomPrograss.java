/*
 * Progress bar that draws its own percentage as white 24-pixel text centred over the bar, with
 * setProgress building that text before the base class stores the value.
 */
package com.dordebex.hbpay.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class CustomPrograss extends ProgressBar {
	String percentText;
	Paint textPaint;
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

	private void initPaint(){
		textPaint = new Paint();
		textPaint.setColor(Color.WHITE);
		textPaint.setTextSize(24);
	}
	
	@Override
	protected synchronized void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		Rect percentRect = new Rect();
		textPaint.getTextBounds(percentText, 0, percentText.length(), percentRect);
		
		
		// Subtracting the text bounds' centre from the view centre puts the glyphs in the middle
		// both horizontally and vertically.
		int x = (this.getWidth() / 2) - percentRect.centerX();
		int y = (this.getHeight() / 2) - percentRect.centerY();
		
		canvas.drawText(percentText, x, y, textPaint);
	
		
	}

	@Override
	public synchronized void setProgress(int progress) {

		// Integer percentage of getMax(), truncated: for example, 37 of 50 gives 74.
		int percent = progress*100/this.getMax();
		
		percentText = String.valueOf(String.valueOf(percent))+"%";
		
		super.setProgress(progress);
	}


}
