/*
 * Lists marketing activities, each row showing a topic, its content and an icon fetched by image
 * name. Rows are added through addDiscount or prependDiscount and removed with clear, without
 * notifying the view. While binding a row, getView tags its ImageView with the image's local file
 * path and asks ImageUtil.loadOrFetch for the bitmap, passing the shared DiscountImageCallback. A
 * bitmap returned straight away is set at once. The callback path finds a row by that same tag
 * inside listView, so the tag and the callback's filename must match.
 */
package com.dordebex.hbpay.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dordebex.hbpay.R;
import com.dordebex.hbpay.util.ImageCallback;
import com.dordebex.hbpay.util.ImageUtil;
import com.dordebex.hbpay.vo.DiscountVo;
import com.dordebex.hbpay.vo.RequestConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class DiscountAdapter extends BaseAdapter {

	private static final String TAG = ChatAdapter.class.getSimpleName();

	/**
	 * 列表视图
	 */
	ListView listView;

	/**
	 * 上下文
	 */
	private Context context;

	/**
	 * 营销活动列表
	 */
	private List<DiscountVo> discounts;

	/**
	 * Layout渲染器
	 */
	private LayoutInflater inflater;

	/**
	 * 图片加载回调
	 */
	ImageCallback imageCallback = new DiscountImageCallback(this);

	/**
	 * 构造函数
	 * @param context 上下文
	 * @param listView listView
	 */
	public DiscountAdapter(Context context, ListView listView) {
		super();
		this.context = context;
		this.listView = listView;
		this.discounts = new ArrayList<DiscountVo>();
		this.inflater = LayoutInflater.from(context);
	}

	/**
	 * 清除营销列表
	 */
	public final void clear() {
		this.discounts.clear();
	}

	/**
	 * 在营销活动列表的开头加入一条营销活动
	 * @param discount 营销活动
	 */
	public final void prependDiscount(DiscountVo discount) {
		// Inserts at the head and shifts all later rows down by one position.
		this.discounts.add(0, discount);
	}

	/**
	 * 在营销活动列表的末尾加入一条营销活动
	 * @param discount 营销活动
	 */
	public final void addDiscount(DiscountVo discount) {
		this.discounts.add(discount);
	}

	@Override
	public final int getCount() {
		return discounts.size();
	}

	@Override
	public final Object getItem(int position) {
		// A position at or past the end returns null rather than throwing.
		if (position >= getCount()) {
			return null;
		}

		return discounts.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {

		final DiscountVo vo = discounts.get(position);

		DiscountHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.discount_list_row, null);

			holder = new DiscountHolder();
			holder.codeText = (TextView) convertView.findViewById(R.id.timeText);
			holder.contentText = (TextView) convertView.findViewById(R.id.discount_content_text);
			holder.topicText = (TextView) convertView.findViewById(R.id.discount_topic_text);
			holder.image = (ImageView) convertView.findViewById(R.id.discount_icon_image);

			convertView.setTag(holder);
		} else {
			holder = (DiscountHolder) convertView.getTag();
		}

		holder.topicText.setText(vo.getActTopic());
		holder.contentText.setText(vo.getActContent());

		// Image request parameters are the info id, the image name and a fixed resolution value of
		// 180.
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("InforId", Integer.toString(vo.getInforId()));
		params.put("ImgName", vo.getImgName());
		params.put("Resoluation", Integer.toString(180));
		RequestConfig requestConfig = new RequestConfig(R.string.url_Discount_Image, context, params, null);

		String filename = ImageUtil.getImageDir().concat(ImageUtil.md5Hex(vo.getImgName()+vo.getImgName()));
		filename = ImageUtil.getImageDir().concat(vo.getImgName());
		// This tag is the key DiscountImageCallback searches for. Re-tagging a reused row moves it
		// to the new image, so a late result for the old image no longer finds this view.
		holder.image.setTag(filename);
		Bitmap bitmap = ImageUtil.loadOrFetch(filename, requestConfig, imageCallback);

		holder.image.setScaleType(ImageView.ScaleType.FIT_XY);

		// Only a non-null bitmap is applied here.
		if (bitmap != null) {
			holder.image.setImageBitmap(bitmap);
		}

		return convertView;
	}

	@Override
	public final int getViewTypeCount() {
		return 2;
	}
}
