/*
 * A java.util.Timer fires every 4 seconds, after a first 4-second delay, on its own thread and
 * posts message 1 to a Handler. While autoScroll is on, the Handler advances the selection by
 * simulating a right D-pad key, wrapping from the last item to the first. Flings are replaced by a
 * single such key step.
 */
package com.dordebex.hbpay.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.Gallery;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Gallery that advances automatically every few seconds and moves one item per fling.
 */
public class MyGallery extends Gallery {

    String direction = "right";

    private boolean autoScroll;

    public MyGallery(Context context) {
        super(context);
        autoScroll = true;
        timer.schedule(timerTask, 4000, 4000);
    }

    public MyGallery(Context context, AttributeSet attrs) {
        super(context, attrs);
        autoScroll = true;
        timer.schedule(timerTask, 4000, 4000);
    }

    public MyGallery(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // This constructor leaves autoScroll false, so timer ticks do nothing until
        // setAutoScroll(true) is called.
        timer.schedule(timerTask, 4000, 4000);
    }

    public final void setAutoScroll(boolean scroll) {
        autoScroll = scroll;
    }

    public final boolean isAutoScroll() {
        return autoScroll;
    }

    public final void stopTimer() {
        // A cancelled Timer cannot be scheduled again, so auto-advance stays off for the rest of
        // this view's life; setAutoScroll(false) only pauses it.
        timer.cancel();
    }

    /**
     * Created on the thread that builds the view and bound to its Looper, so selection changes run
     * there instead of on the timer thread.
     */
    final Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1 && autoScroll) {
                // direction is always "right": step to the next item, wrapping from the last to
                // the first.
                if (direction.equals("right")) {
                    if (getSelectedItemPosition() == getCount() - 1) {
                        setSelection(0);
                    } else {
                        onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, null);
                    }
                } else {
                    onKeyDown(KeyEvent.KEYCODE_DPAD_LEFT, null);
                }
            }
        }
    };

    private final Timer timer = new Timer();
    private final TimerTask timerTask = new TimerTask() {
        @Override
        public void run() {
            handler.sendMessage(handler.obtainMessage(1));
        }
    };

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
            float velocityY) {
        int keyCode;
        // A rightward swipe moves to the previous item and a leftward one to the next; not calling
        // super skips Gallery's own momentum scroll.
        if (e2.getX() > e1.getX()) {
            keyCode = KeyEvent.KEYCODE_DPAD_LEFT;
        } else {
            keyCode = KeyEvent.KEYCODE_DPAD_RIGHT;
        }
        onKeyDown(keyCode, null);
        return true;
    }
}
