package com.dordebex.hbpay.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.dordebex.hbpay.R;
import com.dordebex.hbpay.model.KeyValueObject;
import com.dordebex.hbpay.widget.CustomPrograss;

import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Shows usage items as rows of a label and a CustomPrograss bar filled to a percentage parsed from
 * the item's value. Items are appended with addItem or cleared, without notifying the view. Each
 * bind parses the value, picks a red or green look for the bar and the label, and writes the
 * percentage as both progress and text. The bar setup, including max 100, runs only when a row is
 * first inflated.
 */
public final class ItemListAdapter extends BaseAdapter {

	private Context context;
	private Vector<KeyValueObject> items;
	private ListView listView;
	private LayoutInflater inflater;
	
	/**
	 * 构造函数
	 * @param context 上下文
	 * @param listView listView
	 */
	public ItemListAdapter(Context context, ListView listView) {
		super();
		
		this.context = context;
		this.listView = listView;
		this.inflater = LayoutInflater.from(context);
		this.items = new Vector<KeyValueObject>();
	}
	
	public final void clear() {
		this.items.clear();
	}
	
	public final void addItem(KeyValueObject item) {
		this.items.add(item);
	}

	@Override
	public final int getCount() {
		return this.items.size();
	}

	@Override
	public final Object getItem(int position) {
		if (position >= getCount()) {
			return null;
		}

		return this.items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		
		KeyValueObject item = this.items.get(position);
		String valueStr = item.getValue();
		int value = 0;
		
		// Only a value made wholly of digits followed by a percent sign counts: "85%" gives 85,
		// while "85", " 85%" or "8.5%" leave value at 0. A digit string too long for an int makes
		// parseInt throw NumberFormatException.
		Pattern patten = Pattern.compile("^(\\d+)%$");
		Matcher matcher = patten.matcher(valueStr);
		if(matcher.find()) {
			value = Integer.parseInt(matcher.group(1));
		}
		
		UsageHolder holder;
		if (convertView == null) {
			convertView = this.inflater.inflate(R.layout.item_list_row, null);
			holder = new UsageHolder(this);

			holder.labelText = (TextView) convertView.findViewById(R.id.item_label_text);
			holder.progressBar = (CustomPrograss) convertView.findViewById(R.id.progressbar_horizontal);

			float[] outer = new float[]{9,9,9,9,9,9,9,9};
			new ShapeDrawable(new RoundRectShape(outer, null, null));
			context.getResources().getDrawable(R.drawable.item_round_corner);
			holder.progressBar.setIndeterminate(false);
			// A max of 100 matches the percentage scale, so a value of 85 fills 85 of 100 units.
			holder.progressBar.setMax(100);
			holder.progressBar.enlargeText();

			convertView.setTag(holder);
		} else {
			holder = (UsageHolder) convertView.getTag();
		}

		Drawable foreDrawable = null;
		// Above 70 is red and 70 or below is green: 71 is red, 70 is green. This is chosen on
		// every bind, so a reused row takes the colour of its new item.
		if(value > 70) {
			foreDrawable = context.getResources().getDrawable(R.drawable.item_round_corner_red);
			holder.labelText.setTextColor(Color.parseColor("#EA0101"));
		} else {
			foreDrawable = context.getResources().getDrawable(R.drawable.item_round_corner);
			holder.labelText.setTextColor(Color.parseColor("#2CA80A"));
		}
		
		new ClipDrawable(foreDrawable, Gravity.LEFT, ClipDrawable.HORIZONTAL); 
		holder.progressBar.setProgressDrawable(foreDrawable);
		holder.labelText.setText(item.getKey());
		holder.progressBar.setProgress(value);
		// The text shows the parsed number, which is 0 when the value did not match the pattern.
		holder.progressBar.setProgressText("已 用 "+value+" %");

		return convertView;
	}
}
