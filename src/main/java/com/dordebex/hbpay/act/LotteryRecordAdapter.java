/*
 * Adapts LotteryRecordActivity's records list to list rows and reuses row views through a holder
 * kept as the view tag. Each ResultInfo holds the row fields in reused slots, as
 * LotteryRecordCallback fills them: title is the image name, content the time, url the prize name
 * and token the number.
 */
package com.dordebex.hbpay.act;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dordebex.hbpay.R;
import com.dordebex.hbpay.core.AppConfig;
import com.dordebex.hbpay.core.HttpHelper;
import com.dordebex.hbpay.core.ResultInfo;

import java.util.HashMap;

public final class LotteryRecordAdapter extends BaseAdapter {

	final LotteryRecordActivity activity;

	public LotteryRecordAdapter(LotteryRecordActivity lotteryrecordactivity) {
		super();
		activity = lotteryrecordactivity;
	}

	public final int getCount() {
		return activity.records.size();
	}

	public final Object getItem(int i) {
		return activity.records.get(i);
	}

	public final long getItemId(int i) {
		// The position doubles as the item id, because rows carry no stable key of their own.
		return i;
	}

	public final View getView(int i, View view, ViewGroup viewgroup) {
		String s = (new StringBuilder(String.valueOf(AppConfig.getInstance().getBaseUrl())))
				.append("lottery/getImage").toString();
		LotteryRecordViewHolder recordviewholder;
		// A new row is inflated and its views are looked up once. A recycled row gets its holder
		// back from the tag instead.
		if (view == null) {
			recordviewholder = new LotteryRecordViewHolder(activity);
			view = View.inflate(activity.getApplicationContext(), 0x7f03006d,
					null);
			recordviewholder.image = (ImageView) view
					.findViewById(R.id.tv_record_icon);
			recordviewholder.timeView = (TextView) view
					.findViewById(R.id.tv_time);
			recordviewholder.nameView = (TextView) view
					.findViewById(R.id.tv_name);
			recordviewholder.numberView = (TextView) view
					.findViewById(R.id.tv_number);
			view.setTag(recordviewholder);
		} else {
			recordviewholder = (LotteryRecordViewHolder) view.getTag();
		}
		ResultInfo resultinfo = (ResultInfo) activity.records.get(i);
		String s1 = resultinfo.getTitle();
		// A cached image is loaded directly. Otherwise the helper posts the image name and a Small
		// size to lottery/getImage under the configured base URL, and the result fills the row's
		// image view.
		if (HttpHelper.isImageCached(s1)) {
			HttpHelper.loadImage(s1, recordviewholder.image);
		} else {
			HashMap hashmap = new HashMap();
			hashmap.put("ImgName", s1);
			hashmap.put("Size", "Small");
			HttpHelper.postImage(s1, recordviewholder.image, s, hashmap);
		}
		recordviewholder.timeView.setText(resultinfo.getContent());
		recordviewholder.nameView.setText(resultinfo.getUrl());
		recordviewholder.numberView.setText(resultinfo.getToken());
		return view;
	}
}
