/*
 * Holds the views of one card row, found once at inflation and stored as the row's tag so recycled
 * rows skip findViewById.
 */
package com.zenbevio.secure.customize.tc58.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class CardViewHolder {

	TextView bankNameView;

	TextView cardNoView;

	ImageView logoView;

	TextView cardTypeView;

	TextView payTipView;

	TextView bindPhoneView;

	TextView agreementNoView;

	ImageView arrowIconView;
}
