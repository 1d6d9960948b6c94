/*
 * Shows FAQ entries as an expandable list: each entry is a group whose header is its decoded title
 * and whose single child is its decoded content. Both views are inflated afresh on every call,
 * ignoring convertView, and they index faqs by groupPosition only. getChild, getGroup and the id
 * methods return fixed null or 0 values, so callers asking the adapter for items or ids get
 * nothing from faqs; hasStableIds reports false to match.
 */
package com.dordebex.hbpay.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dordebex.hbpay.R;
import com.dordebex.hbpay.util.CommonUtils;
import com.dordebex.hbpay.vo.FaqVo;

import java.util.List;

public final class FaqAdapter extends BaseExpandableListAdapter {

	private Context context;

	private FaqListener listener;

	/**
	 * Faq列表
	 */
	private List<FaqVo> faqs;

	/**
	 * 构造函数
	 * @param context 上下文
	 * @param faqs Faq列表
	 */
	public FaqAdapter(Context context, List<FaqVo> faqs) {
		super();
		this.context = context;
		this.faqs = faqs;
	}

	public final void setListener(FaqListener listener) {
		this.listener = listener;
	}

	/**
	 * Returns null for every child; the answer text is read from faqs directly in getChildView.
	 */
	public final Object getChild(int groupPosition, int childPosition) {
		return null;
	}

	public final long getChildId(int groupPosition, int childPosition) {
		return 0;
	}

	/**
	 * convertView is not reused, so each call inflates a new faq_child_item layout.
	 */
	public final View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

		FrameLayout commonItemLayout = (FrameLayout) FrameLayout.inflate(context, R.layout.faq_child_item, null);
		TextView textView = (TextView) commonItemLayout.findViewById(R.id.text_content);
		FaqVo faq = faqs.get(groupPosition);
		// The child shows the content of the group's own entry, passed through
		// CommonUtils.decodeUrlTrimmed.
		textView.setText(CommonUtils.decodeUrlTrimmed(faq.getContent()));

		return commonItemLayout;
	}

	/**
	 * Every group has exactly one child, the entry's content.
	 */
	public final int getChildrenCount(int groupPosition) {
		return 1;
	}

	public final Object getGroup(int groupPosition) {
		return null;
	}

	public final int getGroupCount() {
		return faqs.size();
	}

	public final long getGroupId(int groupPosition) {
		return 0;
	}

	public final View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

		// Group headers are likewise inflated anew on each call and show the entry's decoded
		// title.
		FrameLayout commonItemLayout = (FrameLayout) FrameLayout.inflate(context, R.layout.faq_item, null);
		TextView textView = (TextView) commonItemLayout.findViewById(R.id.text_title);
		FaqVo faq = faqs.get(groupPosition);
		textView.setText(CommonUtils.decodeUrlTrimmed(faq.getTitle()));

		return commonItemLayout;
	}

	public final boolean hasStableIds() {
		return false;
	}

	public final boolean isChildSelectable(int groupPosition, int childPosition) {
		return false;
	}
}
