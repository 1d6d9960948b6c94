/*
 * Lists flow packages and tracks one selected package, drawn with a coloured name and a visible
 * check icon. Packages are appended with addPackage or removed with clearPackages. The selection
 * changes through setSelected or through the FlowPackageClickListener set on each row, which
 * stores the match in selected, redraws the list and then calls the Refreshable callback.
 * packages, selected and callback are package-private so that this listener can reach them.
 */
package com.dordebex.hbpay.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dordebex.hbpay.R;
import com.dordebex.hbpay.model.FlowPackageObject;
import com.dordebex.hbpay.widget.Refreshable;
import com.dordebex.hbpay.widget.ThruTextView;

import java.util.Vector;

public final class FlowPackageAdapter extends BaseAdapter {

	private Context context;
	Vector<FlowPackageObject> packages;
	FlowPackageObject selected;
	private ListView listView;
	private LayoutInflater inflater;

	/**
	 * 刷新回调
	 */
	Refreshable callback;

	/**
	 * 构造函数
	 * 
	 * @param context
	 *            上下文
	 * @param listView
	 *            listView
	 */
	public FlowPackageAdapter(Context context, ListView listView, Refreshable callback) {
		super();
		this.context = context;
		this.listView = listView;
		this.callback = callback;
		this.inflater = LayoutInflater.from(context);
		this.packages = new Vector<FlowPackageObject>();
	}

	public final FlowPackageObject getSelected() {
		return selected;
	}

	public final void setSelected(FlowPackageObject selected) {
		this.selected = selected;
	}

	public final void clearPackages() {
		this.packages.clear();
	}

	public final void addPackage(FlowPackageObject flowPackage) {
		this.packages.add(flowPackage);
	}

	@Override
	public final int getCount() {
		return this.packages.size();
	}

	@Override
	public final Object getItem(int position) {
		if (position >= getCount()) {
			return null;
		}

		return this.packages.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {

		FlowHolder holder;
		if (convertView == null) {
			convertView = this.inflater.inflate(R.layout.flow_package_list_row, null);

			holder = new FlowHolder(this);
			holder.codeText = (TextView) convertView.findViewById(R.id.flow_package_code_text);
			holder.nameText = (TextView) convertView.findViewById(R.id.flow_package_name_text);
			holder.sizeText = (TextView) convertView.findViewById(R.id.flow_package_size_text);
			holder.priceText = (TextView) convertView.findViewById(R.id.flow_package_price_text);
			holder.originalPriceText = (ThruTextView) convertView.findViewById(R.id.flow_package_original_price_text);
			holder.checkedIcon = (ImageView) convertView.findViewById(R.id.flow_package_checked_icon);

			convertView.setTag(holder);
		} else {
			holder = (FlowHolder) convertView.getTag();
		}

		final FlowPackageObject flowPackage = this.packages.get(position);
		holder.codeText.setText(flowPackage.getPackageCode());
		holder.nameText.setText(flowPackage.getPackageName());
		holder.sizeText.setText(flowPackage.getPackageSize());
		// A non-empty Sprice turns on both price lines: the offer line shows getPackagePrice and
		// the original line shows getPackageSprice. An empty Sprice hides both lines.
		if (!flowPackage.getPackageSprice().equals("")) {
			holder.priceText.setText("优惠价:" + flowPackage.getPackagePrice() + "元");
			holder.originalPriceText.setText("原价:" + flowPackage.getPackageSprice() + "元");

			holder.priceText.setVisibility(View.VISIBLE);
			holder.originalPriceText.setVisibility(View.VISIBLE);
		} else {
			holder.priceText.setVisibility(View.GONE);
			holder.originalPriceText.setVisibility(View.GONE);
		}

		// The selection is matched by code, ignoring case, rather than by object identity: a
		// selected package with code "a1" highlights a row with code "A1".
		if (selected != null && selected.getPackageCode().equalsIgnoreCase(flowPackage.getPackageCode())) {
			holder.nameText.setTextColor(Color.parseColor("#36BCE3"));
			holder.checkedIcon.setVisibility(View.VISIBLE);
		} else {
			// Both branches set the colour and the icon, so a recycled row that was highlighted is
			// reset for its new package.
			holder.nameText.setTextColor(Color.BLACK);
			holder.checkedIcon.setVisibility(View.INVISIBLE);
		}

		// A new listener is attached on every bind; it reads the holder from the view's tag, so it
		// always acts on the package the view currently shows.
		convertView.setOnClickListener(new FlowPackageClickListener(this));

		return convertView;
	}

}
