/*
 * Supplies list rows for service entries, each with an icon, a name and two price lines. The
 * constructor asks an ImageLoader for every entry's icon by position and passes itself as the
 * callback. Each loaded Drawable is stored in the icons array at that position and triggers a
 * redraw, while rows whose icon has not arrived show a default image. Rows are recycled through a
 * ServiceViewHolder kept in the view tag.
 */
package com.dordebex.hbpay.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dordebex.hbpay.R;
import com.dordebex.hbpay.imageloader.ImageCallback;
import com.dordebex.hbpay.imageloader.ImageLoader;
import com.dordebex.hbpay.model.QQServiceObject;
import com.dordebex.hbpay.widget.ThruTextView;

import java.util.List;

public final class ServiceListAdapter extends BaseAdapter implements ImageCallback{

	private Context context;
	private LayoutInflater inflater;
	private List<QQServiceObject> services;
	private ImageLoader imageLoader;
	/**
	 * Parallel to services: sized to the list at construction and indexed by the same position.
	 */
	private Drawable[] icons;

	public ServiceListAdapter(Context context,List<QQServiceObject> services){
		this.context = context;
		inflater = LayoutInflater.from(context);
		this.services = services;
		imageLoader = new ImageLoader();
		icons = new Drawable[services.size()];
		imageLoader.setVisibleRange(services.size());
		int i=0;
		// The counter i tags each request with its list position, so the first entry is requested
		// as 0 and the second as 1.
		for(QQServiceObject serviceVo : services){
			imageLoader.requestImageByUrl(i++, serviceVo.getIconUrl(), this);
		}
	}

	@Override
	public void onImageLoaded(Integer position,Drawable image){
		icons[position] = image;
		// Redraws the rows so that getView picks up the new drawable.
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return services.size();
	}

	@Override
	public Object getItem(int position) {
		return position >= getCount() ? null : services.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ServiceViewHolder eh = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.qq_smzj_service_item, null);
			eh = new ServiceViewHolder();
			eh.icon = (ImageView)convertView.findViewById(R.id.qq_iv_service_item_icon);
			eh.name = (TextView)convertView.findViewById(R.id.qq_tv_service_item_name);
			eh.price = (ThruTextView)convertView.findViewById(R.id.qq_tv_service_item_orgprice);
			eh.money = (TextView)convertView.findViewById(R.id.qq_tv_service_item_sale);
			convertView.setTag(eh);
		} else {
			eh = (ServiceViewHolder) convertView.getTag();
		}

		QQServiceObject serviceVo = services.get(position);
		Drawable icon = icons[position];
		if(icon == null){
		    //默认图片
		    eh.icon.setImageResource(R.drawable.qq_smzj_unknown_logo);
		}else{
		    eh.icon.setImageDrawable(icon);
		}
		eh.name.setText(serviceVo.getServiceName());

		// Both price values are joined between a fixed prefix and suffix with concat, so they must
		// be non-null strings.
		eh.price.setText("\u539f\u4ef7:".concat(serviceVo.getUnitPrice()).concat("\u5143/\u6708"));
		eh.money.setText("\u7279\u4ef7:".concat(serviceVo.getUnitMoney()).concat("\u5143/\u6708"));

		return convertView;
	}
}
