/*
 * Lists recharge options by icon and name from a list supplied by the caller. getCount and getItem
 * treat a null list as empty, and a view reused through its MoreRechargeHolder tag only has its
 * name and icon reset.
 */
package com.dordebex.hbpay.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dordebex.hbpay.R;
import com.dordebex.hbpay.model.MoreRechargeObject;

import java.util.List;

public final class MoreRechargeAdapter extends BaseAdapter {

	private Context context;
	private List<MoreRechargeObject> items;
	private LayoutInflater inflater;
	
	public MoreRechargeAdapter(Context context, List<MoreRechargeObject> items) {
		super();
		
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.items = items;
	}
	
	@Override
	public final int getCount() {
		// A null list gives 0 rows, so the list view never asks getView for a position.
		return this.items != null ? this.items.size() : 0;
	}

	@Override
	public final Object getItem(int position) {
		// A position past the end is passed straight to List.get, which throws
		// IndexOutOfBoundsException.
		return this.items != null ? this.items.get(position) : null;
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		
		MoreRechargeHolder holder;
		
		if (convertView == null) {
			convertView = this.inflater.inflate(R.layout.more_recharge_row, null);

			holder = new MoreRechargeHolder();
			holder.icon = (ImageView) convertView.findViewById(R.id.recharge_type_icon);
			holder.nameText = (TextView) convertView.findViewById(R.id.recharge_type_name_text);

			convertView.setTag(holder);
		} else {
			holder = (MoreRechargeHolder) convertView.getTag();
		}

		MoreRechargeObject object = (MoreRechargeObject) items.get(position);
		
		holder.nameText.setText(object.getName());
		// getIcon is used as a drawable resource id.
		holder.icon.setImageResource(object.getIcon());

		return convertView;
	}
}
