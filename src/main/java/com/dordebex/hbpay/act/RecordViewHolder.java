/*
 * Holds the views of one recharge record row, so an adapter looks them up once and reuses them
 * across recycled rows. The fields are public and are set by the adapter.
 */
package com.dordebex.hbpay.act;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Row views of one recharge record (RecordAdapter).
 */
public final class RecordViewHolder {

	public ImageView icon;
	public TextView name;
	public TextView account;
	public TextView status;
	public TextView unitPrice;
	public TextView amount;
	public TextView label;
	public LinearLayout noteLayout;
	public TextView noteText;
	final RecordActivity activity;

	public RecordViewHolder(RecordActivity recordactivity) {
		super();
		activity = recordactivity;
	}
}
