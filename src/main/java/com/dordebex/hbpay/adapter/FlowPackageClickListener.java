/*
 * Handles a tap on a flow package row. It reads the code from the row's FlowHolder and makes the
 * first package with that code, ignoring case, the adapter's selection. It then redraws the list
 * and calls the adapter's refresh callback.
 */
package com.dordebex.hbpay.adapter;

import android.view.View;

import com.dordebex.hbpay.model.FlowPackageObject;

final class FlowPackageClickListener implements android.view.View.OnClickListener {

	final FlowPackageAdapter adapter;

	FlowPackageClickListener(FlowPackageAdapter adapter) {
		this.adapter = adapter;
	}
	
	@Override
	public final void onClick(View view) {
		// The clicked view is the row itself, whose tag is the FlowHolder set in getView.
		FlowHolder holder = (FlowHolder) view.getTag();
		String packageCode = holder.codeText.getText().toString();
		
		// If no code matches, the selection stays as it was, yet the list is still redrawn and
		// refresh still runs.
		for(FlowPackageObject flowPackage:adapter.packages) {
			if(flowPackage.getPackageCode().equalsIgnoreCase(packageCode)) {
				adapter.selected = flowPackage;
				break;
			}
		}
		
		adapter.notifyDataSetChanged();
		adapter.callback.refresh();
	}

}
