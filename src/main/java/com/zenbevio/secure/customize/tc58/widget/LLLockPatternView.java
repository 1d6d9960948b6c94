package com.zenbevio.secure.customize.tc58.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 九宫格手势密码：按下后经过的格子依次连成手势，抬起时交给监听者
 */
public class LLLockPatternView extends View {

    public interface OnPatternListener {
        void onPatternStart();

        void onPatternCleared();

        void onPatternCellAdded(List<Cell> pattern);

        void onPatternDetected(List<Cell> pattern);
    }

    /** Correct 正常显示，Wrong 显示为错误 */
    public enum DisplayMode {
        Correct, Wrong
    }

    private final ArrayList<Cell> pattern = new ArrayList<Cell>();
    private final boolean[][] drawn = new boolean[3][3];
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnPatternListener listener;
    private DisplayMode displayMode = DisplayMode.Correct;

    public LLLockPatternView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStrokeWidth(8);
    }

    public void setOnPatternListener(OnPatternListener listener) {
        this.listener = listener;
    }

    public void setDisplayMode(DisplayMode displayMode) {
        this.displayMode = displayMode;
        invalidate();
    }

    public void clearPattern() {
        pattern.clear();
        drawn[0] = new boolean[3];
        drawn[1] = new boolean[3];
        drawn[2] = new boolean[3];
        displayMode = DisplayMode.Correct;
        invalidate();
    }

    /** 保留并显示这次画出的手势 */
    public void savePattern(List<Cell> cells) {
        clearPattern();
        for (Cell cell : cells) {
            drawn[cell.row][cell.column] = true;
            pattern.add(cell);
        }
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                clearPattern();
                if (listener != null) {
                    listener.onPatternCleared();
                }
                addCellAt(event.getX(), event.getY());
                return true;
            case MotionEvent.ACTION_MOVE:
                addCellAt(event.getX(), event.getY());
                return true;
            case MotionEvent.ACTION_UP:
                if (!pattern.isEmpty() && listener != null) {
                    listener.onPatternDetected(new ArrayList<Cell>(pattern));
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /** 触点落在某格中心附近且该格未经过时加入手势 */
    private void addCellAt(float x, float y) {
        float width = getWidth() / 3f;
        float height = getHeight() / 3f;
        int column = (int) (x / width);
        int row = (int) (y / height);
        if (row < 0 || row > 2 || column < 0 || column > 2 || drawn[row][column]
                || Math.abs(x - (column + 0.5f) * width) > width / 3
                || Math.abs(y - (row + 0.5f) * height) > height / 3) {
            return;
        }
        drawn[row][column] = true;
        pattern.add(new Cell(row, column));
        if (listener != null) {
            if (pattern.size() == 1) {
                listener.onPatternStart();
            }
            listener.onPatternCellAdded(new ArrayList<Cell>(pattern));
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = getWidth() / 3f;
        float height = getHeight() / 3f;
        float radius = Math.min(width, height) / 4;
        int selected = displayMode == DisplayMode.Wrong ? Color.RED : Color.rgb(0x3d, 0x95, 0xe3);
        paint.setColor(selected);
        for (int i = 1; i < pattern.size(); i++) {
            Cell from = pattern.get(i - 1);
            Cell to = pattern.get(i);
            canvas.drawLine((from.column + 0.5f) * width, (from.row + 0.5f) * height,
                    (to.column + 0.5f) * width, (to.row + 0.5f) * height, paint);
        }
        for (int row = 0; row < 3; row++) {
            for (int column = 0; column < 3; column++) {
                paint.setColor(drawn[row][column] ? selected : Color.GRAY);
                canvas.drawCircle((column + 0.5f) * width, (row + 0.5f) * height, radius, paint);
            }
        }
    }
}
