/*
 * Custom view that draws one line of black text with a thin bar in the altum colour across it.
 * Sizes come from the scaled density, and the bar's length comes from the text width measured in
 * setText.
 */
package com.dordebex.hbpay.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.dordebex.hbpay.R;

public class ThruTextView extends View
{
    private String text = " ";
    private float density;
    private float textWidth;
    private float textHeight;

    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public ThruTextView(Context context, AttributeSet attrs)
	{
		super(context, attrs);

		paint.setColor(Color.BLACK);
        // scaledDensity includes the user's font scale, so 12 * density gives 12sp text and a bar
        // 1sp thick.
        density = context.getApplicationContext().getResources().getDisplayMetrics().scaledDensity; // 屏幕密度
        paint.setTextSize(12 * density);
        Paint.FontMetrics fm = paint.getFontMetrics();
        // The line height runs from ascent to descent, rounded up; it serves as the baseline for
        // drawing and sets the bar's position.
        textHeight = (float) Math.ceil(fm.descent - fm.ascent);
	}

	public final void setText(String text)
	{
		this.text = text;
		// Text width is measured only here, so the default text set in the field draws with a bar
		// of zero width.
		textWidth = paint.measureText(text);
	}

	@Override
	public void onDraw(Canvas canvas)
	{
		paint.setColor(Color.BLACK);
		canvas.drawText(text, 0, textHeight, paint);
		paint.setColor(getResources().getColor(R.color.altum));
		// The bar starts two thirds of the way down the line height and is one density unit thick;
		// for example, density 2 and a height of 30 give y values from 20 to 22.
		canvas.drawRect(0, textHeight * 2 / 3, textWidth, textHeight * 2 / 3 + 1.0f * density, paint);
	}
}
