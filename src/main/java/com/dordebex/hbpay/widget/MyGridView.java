/*
 * GridView that measures its full content height instead of taking a limited height and scrolling.
 */
package com.dordebex.hbpay.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class MyGridView extends GridView
{
    public MyGridView(Context context, AttributeSet attrs) 
    {
        super(context, attrs);
    }

    public MyGridView(Context context, AttributeSet attrs, int def) 
    {
        super(context, attrs, def);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) 
    {
        // 高度以极大值为上限测量
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,MeasureSpec.AT_MOST);
        // Integer.MAX_VALUE >> 2 is the largest size a MeasureSpec can carry beside its two mode
        // bits; with AT_MOST, GridView sums all its rows and reports that height.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
