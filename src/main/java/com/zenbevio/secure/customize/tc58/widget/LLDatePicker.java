package com.zenbevio.secure.customize.tc58.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

/**
 * 年、月、日三个数字选择
 */
public class LLDatePicker extends LinearLayout {
    final LLNumberPicker yearPicker;
    final LLNumberPicker monthPicker;
    final LLNumberPicker dayPicker;

    public LLDatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(getId("ll_date_picker", "layout"), this, true);
        yearPicker = (LLNumberPicker) findViewById(getId("ll_year", "id"));
        monthPicker = (LLNumberPicker) findViewById(getId("ll_month", "id"));
        dayPicker = (LLNumberPicker) findViewById(getId("ll_day", "id"));
        yearPicker.setRange(1900, 2100);
        monthPicker.setRange(1, 12);
        dayPicker.setRange(1, 31);
    }

    private int getId(String name, String type) {
        return getResources().getIdentifier(name, type, getContext().getPackageName());
    }

    /** monthOfYear 从 0 开始 */
    public void init(int year, int monthOfYear, int dayOfMonth) {
        yearPicker.setCurrent(year);
        monthPicker.setCurrent(monthOfYear + 1);
        dayPicker.setCurrent(dayOfMonth);
    }

    public int getYear() {
        return yearPicker.getCurrent();
    }

    public int getMonth() {
        return monthPicker.getCurrent() - 1;
    }

    public int getDayOfMonth() {
        return dayPicker.getCurrent();
    }
}
