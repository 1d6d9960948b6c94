/*
 * Supplies list rows for a list of member entries, each row showing a title and an image resource
 * taken from the matching element. Rows are inflated once and then recycled: the child views are
 * cached in a MemberViewHolder stored as the row's tag.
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
import com.dordebex.hbpay.model.QQMemberObject;

import java.util.List;

public final class MemberListAdapter extends BaseAdapter {

	private Context context;
	private LayoutInflater inflater;
	private List<QQMemberObject> members;

	public MemberListAdapter(Context context,List<QQMemberObject> members){
		this.context = context;
		inflater = LayoutInflater.from(context);
		this.members = members;
	}

	@Override
	public int getCount() {
		return members.size();
	}

	@Override
	public Object getItem(int position) {
		// Positions at or past the end yield null instead of an exception.
		return position >= getCount() ? null : members.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MemberViewHolder eh = null;
		// A null convertView means no recycled row exists, so the layout is inflated and its
		// children are looked up once; otherwise the cached holder is reused.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.qq_smzj_member_item, null);
			eh = new MemberViewHolder();
			eh.title = (TextView)convertView.findViewById(R.id.qq_tv_member_title);
			eh.icon = (ImageView) convertView.findViewById(R.id.qq_iv_member_icon);
			convertView.setTag(eh);
		} else {
			eh = (MemberViewHolder) convertView.getTag();
		}

		QQMemberObject memberVo = members.get(position);
		eh.title.setText(memberVo.getQqMemberTitle());
		eh.icon.setImageResource(memberVo.getImgResId());

		return convertView;
	}
}
