/*
 * Lists game areas by name, one text row per QQGameAreaObject, from a list supplied by the caller.
 * The adapter keeps that list by reference, so changes the caller makes to it appear after
 * notifyDataSetChanged. Rows are inflated once and then reused through a QQGameAreaHolder stored
 * as the view tag.
 */
package com.dordebex.hbpay.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dordebex.hbpay.R;
import com.dordebex.hbpay.model.QQGameAreaObject;

import java.util.List;

public final class GameAreaAdapter extends BaseAdapter {

	private Context context;
	private List<QQGameAreaObject> areas;
	private LayoutInflater inflater;
	
	/**
	 * 构造函数
	 * @param context 上下文
	 * @param areas 区服列表
	 */
	public GameAreaAdapter(Context context, List<QQGameAreaObject> areas) {
		super();
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.areas = areas;
	}
	
	@Override
	public final int getCount() {
		return areas.size();
	}

	@Override
	public final Object getItem(int position) {
		// A position at or past the end yields null instead of an exception.
		if (position >= getCount()) {
			return null;
		}

		return areas.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		QQGameAreaHolder holder;
		if (convertView == null) {
			convertView = this.inflater.inflate(R.layout.qq_game_area_layout, null);

			holder = new QQGameAreaHolder(this);
			holder.areaText = (TextView) convertView.findViewById(R.id.qq_game_area_text);

			convertView.setTag(holder);
		} else {
			holder = (QQGameAreaHolder) convertView.getTag();
		}

		// The area is looked up after the holder is resolved, so a reused row simply takes the new
		// area's name.
		QQGameAreaObject area = this.areas.get(position);
		holder.areaText.setText(area.getAreaName());
		
		return convertView;
	}
}
