/*
 * Item-click listener for the area list on QQLOLActivity. It puts the chosen area's name on
 * areaButton in the button text colour and sets selectedArea from the area code. It then
 * highlights option1Layout and calls refreshConfirmState.
 */
package com.dordebex.hbpay.act;

import android.view.View;
import android.widget.AdapterView;

import com.dordebex.hbpay.R;
import com.dordebex.hbpay.model.QQGameAreaObject;

final class QQLOLAreaItemClickListener implements AdapterView.OnItemClickListener {
	final QQLOLActivity activity;

	QQLOLAreaItemClickListener(QQLOLActivity qqlolActivity) {
		this.activity=qqlolActivity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		QQGameAreaObject area = (QQGameAreaObject)activity.areaAdapter.getItem(position);
		
		activity.areaButton.setText(area.getAreaName());
		activity.areaButton.setTextColor(activity.getResources().getColor(R.color.text_button));
		// selectedArea is whatever findAreaByCode returns for the code, not the adapter item
		// itself.
		activity.selectedArea = activity.findAreaByCode(area.getAreaCode());
		
		activity.highlightOption(activity.option1Layout);
		activity.refreshConfirmState();				
	}

}
