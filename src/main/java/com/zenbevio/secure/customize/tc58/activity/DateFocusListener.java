package com.zenbevio.secure.customize.tc58.activity;

import android.text.InputType;
import android.view.View;

import com.zenbevio.secure.customize.tc58.image.CommonUtils;
import com.zenbevio.secure.customize.tc58.widget.LLCustomerDatePickerDialog;

import java.util.Calendar;

final class DateFocusListener implements View.OnFocusChangeListener  {

	DateFocusListener(LLPayBankInfo payBankInfo){
		 owner = payBankInfo;
	}
	private final LLPayBankInfo owner;
	
	@Override
	public final void onFocusChange(View v, boolean hasFocus) {
		// Sets input type to none so focusing opens the picker instead of the keyboard; any
		// showing picker is replaced.
		if (hasFocus) {
			owner.hideKeyboard();
			owner.creditValidateEt.setInputType(InputType.TYPE_NULL);
			String valueString = owner.creditEndDateText.getText().toString().trim();
			if (owner.creditDatePicker != null && owner.creditDatePicker.isShowing()) {
				owner.creditDatePicker.dismiss();
			}
			// Year and month are parsed from the shown end date, with the calendar as a fallback;
			// the day always comes from the calendar.
			int year = CommonUtils.parseYear(valueString, owner.calendar);
			int month = CommonUtils.parseMonth(valueString, owner.calendar);
			owner.creditDatePicker = new LLCustomerDatePickerDialog(owner,
					owner.dateSetListener, year, month, owner.calendar.get(Calendar.DAY_OF_MONTH));
			owner.creditDatePicker.show();
		}
	}
}
