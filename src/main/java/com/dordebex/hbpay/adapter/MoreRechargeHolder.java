/*
 * Caches the icon and name views of one recharge option row for MoreRechargeAdapter.
 */
package com.dordebex.hbpay.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class MoreRechargeHolder {
	
	ImageView icon;
	TextView nameText;
}
