/*
 * Turns touch gestures into wheel motion. A touch down stops a running scroll, a drag scrolls the
 * wheel directly, and a fling starts the wheel's scroller and its message loop, which
 * WheelScrollHandler then drives step by step.
 */
package com.zenbevio.secure.customize.tc58.widget;

import android.view.GestureDetector;
import android.view.MotionEvent;

final class WheelGestureListener extends GestureDetector.SimpleOnGestureListener {
    final WheelView wheelView;

    WheelGestureListener(WheelView wheelView) {
        this.wheelView = wheelView;
    }

    public final boolean onDown(MotionEvent event) {
        if (this.wheelView.isScrollingPerformed) {
            this.wheelView.scroller.forceFinished(true);
            this.wheelView.clearMessages();
            return true;
        }
        return false;
    }

    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // The fling starts from the wheel's absolute pixel position: item index times item height
        // plus the partial offset. For example, item 3 at height 40 with offset -10 gives 110.
        this.wheelView.lastScrollY = (this.wheelView.currentItem * this.wheelView.getItemHeight() + this.wheelView.scrollingOffset);
        int i;
        // A cyclic wheel gets an effectively unbounded range in both directions. Any other wheel
        // is limited to 0 through the total height of all its items.
        if (this.wheelView.isCyclic)
            i = Integer.MAX_VALUE;
        else
            i = this.wheelView.adapter.getItemsCount() * this.wheelView.getItemHeight();
        int j;
        if (this.wheelView.isCyclic)
            j = -i;
        else
            j = 0;
        // The vertical velocity is halved and negated, so the scroller's Y grows as the finger
        // moves up, matching the position measure above.
        this.wheelView.scroller.fling(0, this.wheelView.lastScrollY, 0, (int) -velocityY / 2, 0, 0, j, i);
        // Message code 0 makes WheelScrollHandler justify the wheel onto an item once the fling
        // ends.
        this.wheelView.setNextMessage(0);
        return true;
    }

    public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        this.wheelView.startScrolling();
        if ((int) distanceY != 1)
            this.wheelView.doScroll((int) -distanceY);
        return true;
    }
}
