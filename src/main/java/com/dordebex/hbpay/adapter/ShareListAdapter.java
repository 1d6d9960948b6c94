/*
 * Supplies grid cells for share entries, each showing an icon resource and a name taken from the
 * matching ShareObject. Cells are recycled: child views are looked up once per inflated cell and
 * cached in a ShareViewHolder held in the view tag.
 */
package com.dordebex.hbpay.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dordebex.hbpay.R;
import com.dordebex.hbpay.model.ShareObject;

import java.util.ArrayList;

public final class ShareListAdapter extends BaseAdapter{
	
	private ArrayList<ShareObject> shares = new ArrayList<ShareObject>();
	private Context context;
	
	public ShareListAdapter(Context ctx,ArrayList<ShareObject> shares){
		context = ctx;
		// Keeps the caller's list by reference, replacing the field's empty default.
		this.shares = shares;
	}

	@Override
	public int getCount() {
		return shares.size();
	}

	@Override
	public Object getItem(int position) {
		// There is no bounds check here, so an index past the end fails in ArrayList.get.
		return shares.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ShareViewHolder sh;
		
		if(convertView == null){
			convertView = LayoutInflater.from(context).inflate(R.layout.grid_item_share, null);
			sh = new ShareViewHolder();
			sh.icon = (ImageView)convertView.findViewById(R.id.iv_item_icon);
			sh.name = (TextView)convertView.findViewById(R.id.tv_item_text);
			convertView.setTag(sh);
		}else{
			sh = (ShareViewHolder)convertView.getTag();
		}
		
		ShareObject so = (ShareObject)getItem(position);
		sh.icon.setImageResource(so.getRsId());
		sh.name.setText(so.getName());
		sh.name.setVisibility(View.VISIBLE);
		return convertView;
	}

}
