/*
 * Caches a member row's title text view and icon image view.
 */
package com.dordebex.hbpay.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class MemberViewHolder {
	
	public TextView title;
	
	public ImageView icon;
}
