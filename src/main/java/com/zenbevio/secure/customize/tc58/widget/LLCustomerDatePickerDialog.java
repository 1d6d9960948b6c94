package com.zenbevio.secure.customize.tc58.widget;

import android.content.Context;
import android.view.View;

/**
 * 信用卡有效期选择：只选年、月
 */
public class LLCustomerDatePickerDialog extends LLDatePickerDialog {

    public LLCustomerDatePickerDialog(Context context, OnDateSetListener callBack, int year, int monthOfYear,
            int dayOfMonth) {
        super(context, callBack, year, monthOfYear, dayOfMonth);
        datePicker.dayPicker.setVisibility(View.GONE);
    }
}
