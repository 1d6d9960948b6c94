/*
 * Item-click listener for the service list on QQServiceActivity. It puts the chosen service's name
 * on chooseButton in the button text colour and sets selectedService from the service code. It
 * then highlights option1Layout and calls refreshConfirmState.
 */
package com.dordebex.hbpay.act;

import android.view.View;
import android.widget.AdapterView;

import com.dordebex.hbpay.R;
import com.dordebex.hbpay.model.QQServiceObject;

final class QQServiceItemClickListener implements AdapterView.OnItemClickListener {
	final QQServiceActivity activity;

	QQServiceItemClickListener(QQServiceActivity qqServiceActivity) {
		this.activity=qqServiceActivity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		QQServiceObject service = (QQServiceObject)activity.serviceAdapter.getItem(position);
		
		activity.chooseButton.setText(service.getServiceName());
		activity.chooseButton.setTextColor(activity.getResources().getColor(R.color.text_button));
		// selectedService is whatever findServiceByCode returns for the code, not the adapter item
		// itself.
		activity.selectedService = activity.findServiceByCode(service.getServiceCode());
		
		activity.highlightOption(activity.option1Layout);
		activity.refreshConfirmState();				
	}

}
