package com.zenbevio.secure.customize.tc58.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

/**
 * 日期选择对话框：确定时把选中的日期交给监听者，由监听者关闭对话框
 */
public class LLDatePickerDialog extends Dialog implements View.OnClickListener {

    public interface OnDateSetListener {
        void onDateSet(LLDatePicker view, int year, int monthOfYear, int dayOfMonth);
    }

    final LLDatePicker datePicker;
    private final OnDateSetListener callBack;
    private final View sureButton;

    public LLDatePickerDialog(Context context, OnDateSetListener callBack, int year, int monthOfYear, int dayOfMonth) {
        super(context, context.getResources().getIdentifier("ll_date_Dialog", "style", context.getPackageName()));
        this.callBack = callBack;
        setContentView(getId("ll_date_picker_dialog", "layout"));
        datePicker = (LLDatePicker) findViewById(getId("ll_datePicker", "id"));
        datePicker.init(year, monthOfYear, dayOfMonth);
        sureButton = findViewById(getId("ll_button1", "id"));
        sureButton.setOnClickListener(this);
        findViewById(getId("ll_button2", "id")).setOnClickListener(this);
    }

    final int getId(String name, String type) {
        return getContext().getResources().getIdentifier(name, type, getContext().getPackageName());
    }

    @Override
    public void onClick(View v) {
        if (v == sureButton) {
            callBack.onDateSet(datePicker, datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
        } else {
            dismiss();
        }
    }
}
