package com.dordebex.hbpay.act;

final class LotterySelectRunnable implements Runnable {

	final LotteryMainActivity activity;

	LotterySelectRunnable(LotteryMainActivity lotterymainactivity) {
		super();
		activity = lotterymainactivity;
	}

	public final void run() {
		switch (activity.clickedId) {
		default:
			return;

		case 2131362219:
			activity.bannerImage.setImageResource(0x7f02018e);
			activity.bannerImage.setClickable(false);
			activity.animStep = 1;
			break;
		case 2131362220:
			activity.ticketImage.setImageResource(0x7f02018e);
			activity.ticketImage.setClickable(false);
			activity.animStep = 2;
			break;
		case 2131362221:
			activity.coinImage.setImageResource(0x7f02018e);
			activity.coinImage.setClickable(false);
			activity.animStep = 3;
			break;
		case 2131362222:
			activity.giftImage.setImageResource(0x7f02018e);
			activity.giftImage.setClickable(false);
			activity.animStep = 4;
			break;
		case 2131362223:
			activity.starImage.setImageResource(0x7f02018e);
			activity.starImage.setClickable(false);
			activity.animStep = 5;
			break;
		case 2131362227:
			activity.spinImage.setImageResource(0x7f02018e);
			activity.spinImage.setClickable(false);
			activity.animStep = 9;
			break;
		case 2131362226:
			activity.arrowImage.setImageResource(0x7f02018e);
			activity.arrowImage.setClickable(false);
			activity.animStep = 8;
			break;
		case 2131362225:
			activity.wheelImage.setImageResource(0x7f02018e);
			activity.wheelImage.setClickable(false);
			activity.animStep = 7;
			break;
		case 2131362224:
			activity.boxImage.setImageResource(0x7f02018e);
			activity.boxImage.setClickable(false);
			activity.animStep = 6;
			break;

		}
		activity.handler.postDelayed(activity.refreshTask, 200L);
	}
}
