/*
 * Marks the prize cell the user tapped in LotteryMainActivity. It swaps that cell's image and
 * makes the cell unclickable so it cannot be picked again. It records the cell's position as
 * animStep and schedules refreshTask on the activity's handler 200 ms later. LotteryResultLauncher
 * later matches animStep against the No values in listLottery.
 */
package com.dordebex.hbpay.act;

import com.dordebex.hbpay.R;

final class LotterySelectRunnable implements Runnable {

	final LotteryMainActivity activity;

	LotterySelectRunnable(LotteryMainActivity lotterymainactivity) {
		super();
		activity = lotterymainactivity;
	}

	public final void run() {
		// The cases are keyed by view id, so their order does not matter. An unknown clickedId
		// returns early and schedules nothing.
		switch (activity.clickedId) {
		default:
			return;

		case R.id.prize_1:
			activity.bannerImage.setImageResource(0x7f02018e);
			activity.bannerImage.setClickable(false);
			activity.animStep = 1;
			break;
		case R.id.prize_2:
			activity.ticketImage.setImageResource(0x7f02018e);
			activity.ticketImage.setClickable(false);
			activity.animStep = 2;
			break;
		case R.id.prize_3:
			activity.coinImage.setImageResource(0x7f02018e);
			activity.coinImage.setClickable(false);
			activity.animStep = 3;
			break;
		case R.id.prize_4:
			activity.giftImage.setImageResource(0x7f02018e);
			activity.giftImage.setClickable(false);
			activity.animStep = 4;
			break;
		case R.id.prize_5:
			activity.starImage.setImageResource(0x7f02018e);
			activity.starImage.setClickable(false);
			activity.animStep = 5;
			break;
		// Each cell's animStep equals the digit in its id, so prize_9 gives 9 and prize_6 gives 6.
		case R.id.prize_9:
			activity.spinImage.setImageResource(0x7f02018e);
			activity.spinImage.setClickable(false);
			activity.animStep = 9;
			break;
		case R.id.prize_8:
			activity.arrowImage.setImageResource(0x7f02018e);
			activity.arrowImage.setClickable(false);
			activity.animStep = 8;
			break;
		case R.id.prize_7:
			activity.wheelImage.setImageResource(0x7f02018e);
			activity.wheelImage.setClickable(false);
			activity.animStep = 7;
			break;
		case R.id.prize_6:
			activity.boxImage.setImageResource(0x7f02018e);
			activity.boxImage.setClickable(false);
			activity.animStep = 6;
			break;

		}
		activity.handler.postDelayed(activity.refreshTask, 200L);
	}
}
