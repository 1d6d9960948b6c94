/*
 * Caches a share cell's icon image view and name text view.
 */
package com.dordebex.hbpay.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class ShareViewHolder {
	
	public ImageView icon;
	
	public TextView name;

}
