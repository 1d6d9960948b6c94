/*
 * Opens the result screen for the prize cell last picked in LotteryMainActivity. It passes the
 * phone number and the LotteryID of the listLottery entry whose No equals animStep. If the list is
 * null or empty, or nothing matches, it passes "0".
 */
package com.dordebex.hbpay.act;

import android.content.Intent;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

final class LotteryResultLauncher implements Runnable {

	final LotteryMainActivity activity;

	LotteryResultLauncher(LotteryMainActivity lotterymainactivity) {
		super();
		activity = lotterymainactivity;
	}

	public final void run() {
		String s = "0";
		List list = activity.response.getList("listLottery");
		if (list != null && list.size() != 0) {
			for (Iterator iterator = list.iterator(); iterator.hasNext();) {
				Map map = (Map) iterator.next();
				// No is compared as text, so an animStep of 7 matches "7". The first match wins.
				if (((String) map.get("No")).equals(
						(new StringBuilder(String.valueOf(activity.animStep)))
								.toString())) {
					s = (String) map.get("LotteryID");
					break;
				}
			}
		}
		Intent intent = new Intent(activity, LotteryResultActivity.class);
		intent.putExtra("PhoneNumber", activity.phoneNumber);
		intent.putExtra("LotteryID", s);
		activity.startActivity(intent);
	}
}
