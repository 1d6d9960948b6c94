package com.zenbevio.secure.customize.tc58.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

import com.zenbevio.secure.customize.tc58.adapter.WheelAdapter;

/**
 * 滚轮选择控件：显示当前项及上下各一项，拖动或快速滑动后停在最近的一项
 */
public class WheelView extends View {
    /** 滚动消息 */
    private static final int MESSAGE_SCROLL = 0;
    /** 对齐消息 */
    private static final int MESSAGE_JUSTIFY = 1;
    private static final int VISIBLE_ITEMS = 3;

    WheelAdapter adapter;
    int currentItem;
    boolean isCyclic;
    boolean isScrollingPerformed;
    int scrollingOffset;
    int lastScrollY;
    final Scroller scroller;
    final Handler animationHandler = new WheelScrollHandler(this);
    private final GestureDetector gestureDetector;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        gestureDetector = new GestureDetector(context, new WheelGestureListener(this));
        gestureDetector.setIsLongpressEnabled(false);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(20 * getResources().getDisplayMetrics().scaledDensity);
    }

    public WheelAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        if (adapter == null || adapter.getItemsCount() == 0) {
            return;
        }
        currentItem = Math.max(0, Math.min(index, adapter.getItemsCount() - 1));
        invalidate();
    }

    int getItemHeight() {
        return Math.max(1, getHeight() / VISIBLE_ITEMS);
    }

    void clearMessages() {
        animationHandler.removeMessages(MESSAGE_SCROLL);
        animationHandler.removeMessages(MESSAGE_JUSTIFY);
    }

    void setNextMessage(int message) {
        clearMessages();
        animationHandler.sendEmptyMessage(message);
    }

    void startScrolling() {
        isScrollingPerformed = true;
    }

    /** 按滚动距离移动，超过整项的部分换成当前项的变化 */
    void doScroll(int delta) {
        scrollingOffset += delta;
        int count = scrollingOffset / getItemHeight();
        int pos = Math.max(0, Math.min(currentItem - count, adapter.getItemsCount() - 1));
        scrollingOffset -= (currentItem - pos) * getItemHeight();
        currentItem = pos;
        invalidate();
    }

    /** 停下后滚到最近的一项 */
    void justify() {
        lastScrollY = 0;
        int offset = scrollingOffset;
        int itemHeight = getItemHeight();
        if (offset > itemHeight / 2 && currentItem > 0) {
            offset -= itemHeight;
        } else if (offset < -itemHeight / 2 && currentItem < adapter.getItemsCount() - 1) {
            offset += itemHeight;
        }
        if (Math.abs(offset) > 1) {
            scroller.startScroll(0, 0, 0, offset, 400);
            setNextMessage(MESSAGE_JUSTIFY);
        } else {
            finishScrolling();
        }
    }

    void finishScrolling() {
        isScrollingPerformed = false;
        scrollingOffset = 0;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (adapter != null && !gestureDetector.onTouchEvent(event) && event.getAction() == MotionEvent.ACTION_UP) {
            justify();
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (adapter == null) {
            return;
        }
        int itemHeight = getItemHeight();
        float baseline = getHeight() / 2f + scrollingOffset - (paint.ascent() + paint.descent()) / 2;
        for (int i = -1; i <= 1; i++) {
            String item = adapter.getItem(currentItem + i);
            if (item != null) {
                paint.setColor(i == 0 && scrollingOffset == 0 ? Color.BLACK : Color.GRAY);
                canvas.drawText(item, getWidth() / 2f, baseline + i * itemHeight, paint);
            }
        }
    }
}
