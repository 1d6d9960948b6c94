/*
 * Renders a selectable list of banks, each row with a logo, a name, a radio icon and a suspended
 * marker. Banks that BankCardSuspend flags are drawn with gray text and a grayscale logo and are
 * disabled through isEnabled. Logos come from bundled drawables when the cache manager names one,
 * otherwise from BankLogoTask downloads run by a lazily started BitmapLoader. Waiting views are
 * tagged with bank code plus checksum so that onLoaded can find them in the last parent and cache
 * the bitmap under a soft reference. releaseResources stops the loader and recycles every cached
 * bitmap.
 */
package com.zenbevio.secure.customize.tc58.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenbevio.secure.customize.tc58.domain.BankCardCacheManager;
import com.zenbevio.secure.customize.tc58.domain.BankCardItem;
import com.zenbevio.secure.customize.tc58.domain.BankCardSuspend;
import com.zenbevio.secure.customize.tc58.image.BitmapLoader;
import com.zenbevio.secure.customize.tc58.image.BitmapRequest;
import com.zenbevio.secure.customize.tc58.image.CommonUtils;
import com.zenbevio.secure.customize.tc58.image.DensityScaler;
import com.zenbevio.secure.customize.tc58.image.LoadCallback;

import java.io.File;
import java.lang.ref.SoftReference;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 银行卡选择列表
 */
public final class BankCardItemAdapter extends BaseAdapter implements
		LoadCallback {

	public List<BankCardItem> items;
	public LayoutInflater inflater;
	public Context context;

	/**
	 * Downloaded logos keyed by bank code followed by icon checksum; the collector may clear any
	 * soft reference.
	 */
	private Map<String, SoftReference<Bitmap>> bitmapCache;
	private final BankCardCacheManager cacheManager;
	private BitmapLoader logoLoader;
	private ViewGroup parentView;

	/**
	 * -1 means no row shows the selected radio icon.
	 */
	int selectedPosition = -1;
	/**
	 * Row height in pixels, fixed in the constructor.
	 */
	int logoHeight = 0;
	float density;

	/**
	 * Suspension depends on bank code and card type; the same check drives row colors, logo
	 * graying and isEnabled.
	 */
	private static boolean isSuspended(BankCardItem item) {
		return BankCardSuspend.isSuspend(item.getCode(), item.getCardType());
	}
	
	public BankCardItem getBankCardItem(int posiiton) {
		// Null when no list was given; an out-of-range position throws.
		return items == null ? null : items.get(posiiton);
	}

	public void releaseResources() {
		if (logoLoader != null) {
			logoLoader.quit();
		}
	
		// Recycling frees pixel memory at once rather than waiting for the soft references to
		// clear; drawing a recycled bitmap throws, so call this only once no row shows these
		// logos, and the map is cleared afterwards so later lookups miss.
		if (bitmapCache != null) {
			Collection<SoftReference<Bitmap>> references = bitmapCache.values();
			Iterator<SoftReference<Bitmap>> iterator = references.iterator();
			while (iterator.hasNext()) {
				SoftReference<Bitmap> softReference = iterator.next();
				// Entries whose reference was already cleared are skipped.
				Bitmap b = softReference == null ? null : softReference
						.get();
				if (b != null && !b.isRecycled()) {
					b.recycle();
				}
			}
	
			bitmapCache.clear();
		}
	}

	@Override
	public void onLoaded(BitmapRequest req) {
		if (req.bitmap != null) {
			if (bitmapCache == null) {
				bitmapCache = new HashMap<String, SoftReference<Bitmap>>();
			}
	
			String md5 = req.getChecksum();
			// The cast holds because getView queues only BankLogoTask requests on this loader.
			String bankCode = ((BankLogoTask) req).bankCode;
			BankCardItem item = ((BankLogoTask) req).item;
			bitmapCache.put(bankCode + md5, new SoftReference<Bitmap>(req.bitmap));
	
			if(parentView!=null) {
				// Matches only a view still tagged with this key; reused rows were retagged or
				// given "".
				ImageView iv = (ImageView) parentView.findViewWithTag(bankCode
				+ md5);
				if(iv!=null) {
					BitmapDrawable d = new BitmapDrawable(req.bitmap);
					// Suspension is checked on the item carried by the request, so a late-arriving
					// logo is still grayed.
					if(isSuspended(item)) {
						CommonUtils.applyGrayscale(d);
					}
					iv.setBackgroundDrawable(d);
				}
			}
		}
	}

	public BankCardItemAdapter(Context context, List<BankCardItem> items, float density) {
		this.items = items;
		this.inflater = LayoutInflater.from(context);
		this.context = context;
		// Scales 70 relative to density 1.5: density 1.5 gives 70 px, 3.0 gives 140, and 1.0 gives
		// 46 after truncating 46.67.
		this.logoHeight = (int)(70*density/1.5);
		this.density = density;
		// Obtained through the application context rather than the caller's context.
		this.cacheManager = BankCardCacheManager.get(context
				.getApplicationContext());
	}

	public void setSelectedPosition(int position) {
		this.selectedPosition = position;
	}

	@Override
	public int getCount() {
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int position) {
		return getBankCardItem(position);
	}

	@Override
	public long getItemId(int position) {
		// The position itself serves as the id.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		parentView = parent;
		
		// Created on the first getView and started once, with its files under a "banklogo" folder
		// in the app cache dir.
		if (logoLoader == null) {
			logoLoader = new BitmapLoader(context);
			logoLoader.setCallback(this);
			logoLoader.setCacheDir(new File(context.getCacheDir(), "banklogo")
					.getAbsolutePath() + "/");
			logoLoader.start();
		}

		final ItemViewHolder holder;
		final BankCardItem item = items.get(position);
		
		if (convertView == null) {
			holder = new ItemViewHolder();
			convertView = inflater.inflate(context.getResources()
					.getIdentifier("ll_bank_item", "layout",
							context.getPackageName()), null);
			holder.itemLayout = (RelativeLayout)convertView.findViewById(context.getResources()
					.getIdentifier("item_layout", "id",
					context.getPackageName()));
			holder.logoView = (ImageView) convertView.findViewById(context
					.getResources().getIdentifier("bank_logo", "id",
							context.getPackageName()));
			holder.nameView = (TextView) convertView.findViewById(context
					.getResources().getIdentifier("bank_code", "id",
							context.getPackageName()));
			holder.selectIconView = (ImageView) convertView.findViewById(context
					.getResources().getIdentifier("select_icon", "id",
							context.getPackageName()));
			holder.suspendView = (TextView)convertView.findViewById(context
					.getResources().getIdentifier("bank_code_suspend", "id",
							context.getPackageName()));
			convertView.setTag(holder);
		} else {
			holder = (ItemViewHolder) convertView.getTag();
		}
		
		// Height is applied on every bind, recycled rows included; requestLayout makes the new
		// height take effect.
		holder.itemLayout.getLayoutParams().height = logoHeight;
		holder.itemLayout.requestLayout();
		
		holder.nameView.setText(item.getName());
		// Each branch sets both the label visibility and the name color, because a recycled row
		// may carry the other state.
		if(isSuspended(item)) {
			holder.suspendView.setVisibility(View.VISIBLE);
			holder.nameView.setTextColor(Color.GRAY);
		} else {
			holder.suspendView.setVisibility(View.GONE);
			holder.nameView.setTextColor(context.getResources().getColor(context.getResources().getIdentifier("ll_darkgray", "color", context.getPackageName())));
		}
		
		String logoName = cacheManager.getLogoByCode(item.getCode());
		// Bundled-drawable branch; the empty tag keeps a pending download from matching this view,
		// and for suspended banks the drawable is loaded and grayscaled instead of being set by
		// id.
		if (!TextUtils.isEmpty(logoName)) {
			holder.logoView.setTag("");
			int bkgDrawable = context.getResources().getIdentifier(logoName,
					"drawable", context.getPackageName());
			if(!isSuspended(item)) {
				holder.logoView
				.setBackgroundResource(bkgDrawable);
			} else {
				Drawable d = context.getResources().getDrawable(bkgDrawable);
				CommonUtils.applyGrayscale(d);
				holder.logoView.setBackgroundDrawable(d);
			}
		}
		else {
			// Clears a logo left over from a recycled row.
			holder.logoView.setBackgroundResource(0);
			final ImageView logoImageView = holder.logoView;
			if (bitmapCache == null) {
				bitmapCache = new HashMap<String, SoftReference<Bitmap>>();
			}
			final String logoUrl = cacheManager.getLogoUrlByCode(item.getCode());
			// Here the checksum comes from the item itself, not from the cache manager.
			final String md5 = item.icon_md5;
			final String bankCode = item.getCode();
			SoftReference<Bitmap> s = bitmapCache.get(bankCode + md5);
			Bitmap b = s == null ? null : s.get();
			// A cleared or recycled bitmap, such as one recycled by releaseResources, counts as a
			// miss and is downloaded again.
			if (b != null && !b.isRecycled() && parentView!=null) {
				logoImageView.setTag("");
				BitmapDrawable d = new BitmapDrawable(b);
				if(isSuspended(item)) {
					CommonUtils.applyGrayscale(d);
				}
				logoImageView.setBackgroundDrawable(d);
			} else {
				// Tagging before queuing lets onLoaded find this exact view when the download
				// finishes.
				logoImageView.setTag(bankCode + md5);
				BankLogoTask reqTask = new BankLogoTask(this, item, logoUrl);
				logoLoader.load(reqTask);
			}
		}
		
		holder.nameView.setTextSize(DensityScaler.scaleForDensity(22, density));
		// Only the row at selectedPosition gets the selected radio drawable and every other row
		// the normal one, so -1 leaves all rows normal.
		if (position == selectedPosition) {
			holder.selectIconView.setBackgroundDrawable(context.getResources()
					.getDrawable(context.getResources().getIdentifier(
							"ll_radio_selected", "drawable",
							context.getPackageName())));
		} else {
			holder.selectIconView.setBackgroundDrawable(context.getResources()
					.getDrawable(context.getResources().getIdentifier(
							"ll_radio_normal", "drawable",
							context.getPackageName())));
		}

		return convertView;
	}
	
	@Override
	public boolean isEnabled(int position) {
		BankCardItem item = items.get(position);
		// Suspended banks cannot be clicked; other rows defer to BaseAdapter, which returns true.
		if(item!=null&&isSuspended(item))
			return false;
		return super.isEnabled(position);
	}
}
