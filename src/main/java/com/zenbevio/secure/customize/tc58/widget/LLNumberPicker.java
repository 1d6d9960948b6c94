package com.zenbevio.secure.customize.tc58.widget;

import android.content.Context;
import android.os.Handler;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenbevio.secure.customize.tc58.adapter.NumericWheelAdapter;

/**
 * 数字选择：滚轮选值，也可在输入框中输入，上下箭头在两侧
 */
public class LLNumberPicker extends LinearLayout {

    public interface Formatter {
        String toString(int value);
    }

    static final char[] DIGIT_CHARACTERS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9'};

    final Context mContext;
    final Handler mHandler = new Handler();
    final EditText mText;
    final WheelView mWheelView;
    final InputFilter mNumberInputFilter;
    String[] mDisplayedValues;
    int mStart;
    int mEnd;
    int mCurrent;
    long mSpeed = 300;
    boolean mIncrement;
    boolean mDecrement;

    public LLNumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(getId("ll_number_picker", "layout"), this, true);
        View increment = findViewById(getId("ll_increment", "id"));
        View decrement = findViewById(getId("ll_decrement", "id"));
        increment.setOnClickListener(new ArrowClickListener(this));
        increment.setOnLongClickListener(new ArrowLongClickListener(this));
        decrement.setOnClickListener(new ArrowClickListener(this));
        decrement.setOnLongClickListener(new ArrowLongClickListener(this));
        // 松开箭头时停止长按的连续增减
        OnTouchListener release = new OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    mIncrement = false;
                    mDecrement = false;
                }
                return false;
            }
        };
        increment.setOnTouchListener(release);
        decrement.setOnTouchListener(release);
        mNumberInputFilter = new DigitKeyListener(this, (byte) 0);
        mText = (EditText) findViewById(getId("ll_timepicker_input", "id"));
        mText.setOnFocusChangeListener(new FocusValidateListener(this));
        mText.setFilters(new InputFilter[] {new DisplayedValuesFilter(this, (byte) 0)});
        mWheelView = (WheelView) findViewById(getId("ll_wheel_date", "id"));
    }

    private int getId(String name, String type) {
        return getResources().getIdentifier(name, type, mContext.getPackageName());
    }

    public void setRange(int start, int end) {
        mStart = start;
        mEnd = end;
        mWheelView.setAdapter(new NumericWheelAdapter(start, end));
        changeCurrent(start);
    }

    /** 当前值以滚轮为准 */
    public int getCurrent() {
        return mStart + mWheelView.getCurrentItem();
    }

    public void setCurrent(int current) {
        changeCurrent(current);
    }

    void changeCurrent(int current) {
        mCurrent = Math.max(mStart, Math.min(current, mEnd));
        mText.setText(String.valueOf(mCurrent));
        mWheelView.setCurrentItem(mCurrent - mStart);
    }

    /** 输入框失去焦点时按输入的值更新 */
    void validateInput(View view) {
        String str = ((TextView) view).getText().toString();
        if ("".equals(str)) {
            changeCurrent(getCurrent());
        } else {
            changeCurrent(getSelectedPos(str));
        }
    }

    int getSelectedPos(String str) {
        if (mDisplayedValues != null) {
            for (int i = 0; i < mDisplayedValues.length; i++) {
                if (mDisplayedValues[i].toLowerCase().startsWith(str.toLowerCase())) {
                    return mStart + i;
                }
            }
        }
        try {
            return Integer.parseInt(str);
        } catch (NumberFormatException e) {
            return mStart;
        }
    }
}
