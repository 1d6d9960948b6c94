/*
 * Holds a bank row's views, stored as the row's tag so recycled rows skip findViewById.
 */
package com.zenbevio.secure.customize.tc58.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

final class ItemViewHolder {

	TextView nameView;

	ImageView logoView;

	ImageView selectIconView;

	TextView suspendView;

	RelativeLayout itemLayout;
}
