/*
 * Caches a service row's icon, its name and its two price views, which ServiceListAdapter fills.
 */
package com.dordebex.hbpay.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.dordebex.hbpay.widget.ThruTextView;

final class ServiceViewHolder {

	public ImageView icon;
	
	public TextView name;
	
	public ThruTextView price;
	
	public TextView money;
	
}
