package com.zenbevio.secure.customize.tc58.activity;

import android.view.View;

import com.zenbevio.secure.customize.tc58.image.CommonUtils;
import com.zenbevio.secure.customize.tc58.widget.LLCustomerDatePickerDialog;

import java.util.Calendar;

final class DateClickListener implements View.OnClickListener {

	DateClickListener(LLPayBankInfo payBankInfo){
		 owner = payBankInfo;
	}
	private final LLPayBankInfo owner;
	
	@Override
	public final void onClick(View v) {
		owner.hideKeyboard();
		String valueString = owner.creditEndDateText.getText().toString().trim();
		// 弹出用户选择时间对话框
		if (owner.creditDatePicker == null || !owner.creditDatePicker.isShowing()) {
			int year = CommonUtils.parseYear(valueString, owner.calendar);
			int month = CommonUtils.parseMonth(valueString, owner.calendar);
			owner.creditDatePicker = new LLCustomerDatePickerDialog(owner,
					owner.dateSetListener, year, month, owner.calendar.get(Calendar.DAY_OF_MONTH));
			owner.creditDatePicker.show();
		}
	}
}
