/*
 * Feeds a Gallery with one ImageView per advert, showing a placeholder until that advert's picture
 * arrives. The constructor starts one image request per advert up front, keyed by the advert's
 * list index. ImageLoader reports back through onImageLoaded with that index; the drawable goes
 * into the slot with the same index, and the gallery is told to redraw. getView then reads the
 * slot for its position, so the adverts list and the drawables array must keep the same length and
 * order after construction.
 */
package com.dordebex.hbpay.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import com.dordebex.hbpay.R;
import com.dordebex.hbpay.application.ECApplication;
import com.dordebex.hbpay.imageloader.ImageCallback;
import com.dordebex.hbpay.imageloader.ImageLoader;
import com.dordebex.hbpay.vo.AdvertVo;
import com.dordebex.hbpay.vo.RequestConfig;

import java.util.HashMap;
import java.util.List;

public final class AdvertAdapter extends BaseAdapter implements ImageCallback {

	/**
	 * 上下文
	 */
	private Context context;

	/**
	 * 广告列表
	 */
	private List<AdvertVo> adverts;

	/**
	 * 图片下载器
	 */
	private ImageLoader loader;

	/**
	 * 下载后图片
	 */
	private Drawable[] drawables;

	/**
	 * 构造函数
	 * 
	 * @param context
	 *            上下文
	 * @param adverts
	 *            广告列表
	 */
	public AdvertAdapter(Context context, List<AdvertVo> adverts) {
		super();
		this.context = context;
		this.adverts = adverts;
		this.loader = new ImageLoader();

		// 初始化下载后图片数组
		final int count = adverts.size();
		// Sized once from the list at construction, so adverts added to the list later have no
		// slot.
		this.drawables = new Drawable[count];

		// 设置显示区域
		this.loader.setVisibleRange(count);

		// 设置图片下载
		for (int i = 0; i < count; i++) {
			AdvertVo advert = this.adverts.get(i);
			HashMap<String, String> params = new HashMap<String, String>();
			// Each image request carries the advert's info id, its image name and the current
			// layout width as the resolution value.
			params.put("InforId", String.valueOf(advert.getInforId()));
			params.put("ImgName", advert.getImgName());
			params.put("Resoluation", Integer.toString(ECApplication.getLayoutWidth()));
			RequestConfig requestConfig = new RequestConfig(R.string.url_Advert_Image, this.context, params, null);
			requestConfig.name = advert.getImgName();
			// The index i is the key that comes back in onImageLoaded, which ties each result to
			// its slot in drawables.
			this.loader.requestImage(i, requestConfig, this);
		}
	}

	/**
	 * Stores the picture in the slot named by index, then calls notifyDataSetChanged so visible
	 * gallery items rebind and replace the placeholder with the picture.
	 */
	public final void onImageLoaded(Integer index, Drawable drawable) {
		this.drawables[index] = drawable;
		notifyDataSetChanged();
	}

	public final int getCount() {
		return this.adverts.size();
	}

	public final Object getItem(int position) {
		return this.adverts.get(position);
	}

	public final long getItemId(int position) {
		return position;
	}

	/**
	 * The ImageView is built on first use and reused afterwards through the GalleryHolder kept in
	 * its tag; scale type and layout params are reapplied on every bind.
	 */
	public final View getView(int position, View convertView, ViewGroup parent) {
		GalleryHolder galleryHolder;

		if (convertView == null) {

			galleryHolder = new GalleryHolder();
			galleryHolder.image = new ImageView(this.context);

			convertView = galleryHolder.image;
			convertView.setTag(galleryHolder);

		} else {
			galleryHolder = (GalleryHolder) convertView.getTag();
		}

		galleryHolder.image.setScaleType(ImageView.ScaleType.FIT_XY);
		galleryHolder.image.setLayoutParams(new Gallery.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

		// The position is reduced modulo the advert count, so positions past the end map back into
		// range: with 3 adverts, position 4 reads slot 1.
		Drawable drawable = (this.drawables[position % this.adverts.size()]);
		if (drawable == null) {
			// A slot stays null until the loader calls back for that index, so the no_advert
			// picture shows until then.
			galleryHolder.image.setImageResource(R.drawable.no_advert);
		} else {
			galleryHolder.image.setImageDrawable(drawable);
		}

		galleryHolder.image.setBackgroundResource(R.drawable.gallery_background);

		return convertView;
	}
}
