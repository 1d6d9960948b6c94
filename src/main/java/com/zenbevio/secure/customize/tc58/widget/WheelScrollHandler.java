/*
 * Drives the wheel's scroll animation one step per message. It advances the scroller, scrolls the
 * wheel by the change in Y since the last step, and resends the same message code until the
 * scroller finishes. The code then picks the end action: 0 justifies the wheel onto an item, and
 * any other code finishes scrolling.
 */
package com.zenbevio.secure.customize.tc58.widget;

import android.os.Handler;
import android.os.Message;

final class WheelScrollHandler extends Handler {
    final WheelView wheelView;

    WheelScrollHandler(WheelView wheelView) {
        this.wheelView = wheelView;
    }

    public final void handleMessage(Message msg) {
        this.wheelView.scroller.computeScrollOffset();
        int i = this.wheelView.scroller.getCurrY();
        // For example, lastScrollY 200 and a new Y of 180 give j = 20, so the wheel scrolls by 20
        // pixels.
        int j = this.wheelView.lastScrollY - i;
        this.wheelView.lastScrollY = i;
        if (j != 0)
            this.wheelView.doScroll(j);
        // Once the current Y equals the final Y, the scroller is forced finished, so this message
        // ends the loop.
        if (Math.abs(i - this.wheelView.scroller.getFinalY()) <= 0) {
            this.wheelView.scroller.getFinalY();
            this.wheelView.scroller.forceFinished(true);
        }
        if (!this.wheelView.scroller.isFinished())
            this.wheelView.animationHandler.sendEmptyMessage(msg.what);
        else if (msg.what == 0)
            this.wheelView.justify();
        else
            this.wheelView.finishScrolling();
    }
}
