package com.zenbevio.secure.customize.tc58.activity;

import android.widget.EditText;
import android.widget.TextView;

import com.zenbevio.secure.customize.tc58.widget.LLDatePicker;
import com.zenbevio.secure.customize.tc58.widget.LLDatePickerDialog;

final class ValidateDateSetListener implements LLDatePickerDialog.OnDateSetListener {

    ValidateDateSetListener(LLPayBankInfo bankinfo) {
        this.owner = bankinfo;
    }

    private final LLPayBankInfo owner;

    /**
     * The picker's month is zero-based, so one is added before display; the form state is
     * refreshed after closing.
     */
    @Override
    public final void onDateSet(LLDatePicker view, int year, int monthOfYear,
                          int dayOfMonth) {
        EditText validate_editText = (EditText) owner.findViewById(owner.getViewId("ll_credit_et_validate"));
        validate_editText.setText((monthOfYear + 1) + "月  / " + year + "年");
        TextView end_textview = (TextView) owner.findViewById(owner.getViewId("ll_credit_end_date_value"));
        end_textview.setText(year + LLPayBankInfo.formatTwoDigits(monthOfYear + 1));
        owner.creditDatePicker.dismiss();
        owner.refreshPayState();
    }

}
