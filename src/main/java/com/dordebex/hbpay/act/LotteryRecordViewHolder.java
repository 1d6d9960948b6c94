/*
 * Groups one record row's image and three text views with the LotteryRecordActivity passed to its
 * constructor.
 */
package com.dordebex.hbpay.act;

import android.widget.ImageView;
import android.widget.TextView;

public final class LotteryRecordViewHolder {

	public ImageView image;
	public TextView timeView;
	public TextView nameView;
	public TextView numberView;
	/**
	 * Assigned once in the constructor and never reassigned.
	 */
	final LotteryRecordActivity activity;

	public LotteryRecordViewHolder(LotteryRecordActivity lotteryrecordactivity) {
		super();
		activity = lotteryrecordactivity;
	}
}
