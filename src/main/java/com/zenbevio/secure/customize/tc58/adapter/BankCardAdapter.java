/*
 * Renders a list of saved bank cards as rows showing bank name, logo, masked number, bound phone,
 * agreement number and card type. getView lazily creates the card cache manager and a
 * BitmapLoader. Logos that the cache manager names come from bundled drawables; the rest are
 * requested as CardLogoTask downloads. Each waiting logo view is tagged with bank code plus
 * checksum, and onLoaded stores the bitmap in a soft-reference map under that key and finds the
 * view by the same tag in the last parent seen. Call releaseResources once the list is no longer
 * shown, to stop the loader.
 */
package com.zenbevio.secure.customize.tc58.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenbevio.secure.customize.tc58.domain.BankCard;
import com.zenbevio.secure.customize.tc58.domain.BankCardCacheManager;
import com.zenbevio.secure.customize.tc58.image.BitmapLoader;
import com.zenbevio.secure.customize.tc58.image.BitmapRequest;
import com.zenbevio.secure.customize.tc58.image.LoadCallback;

import java.io.File;
import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 银行卡列表
 */
public final class BankCardAdapter extends BaseAdapter implements LoadCallback {

	public List<BankCard> cards;
	public LayoutInflater inflater;
	public Context context;

	/**
	 * Downloaded logos keyed by bank code followed by icon checksum; soft references let the VM
	 * reclaim bitmaps under memory pressure, so a lookup can return a cleared reference.
	 */
	private Map<String, SoftReference<Bitmap>> bitmapCache;
	private BankCardCacheManager cacheManager;
	private BitmapLoader logoLoader = null;
	/**
	 * Last parent passed to getView; onLoaded searches it for the row still waiting on a logo.
	 */
	private ViewGroup parentView;

	float density = 1.0f;

	int selectedIndex;

	public void setSelectedIndex(int selectedIndex) {
		this.selectedIndex = selectedIndex;
	}
	
	public BankCard getBankCard(int position) {
		// Returns null when no list was supplied; an out-of-range position throws from List.get.
		return cards == null ? null : cards.get(position);
	}

	@Override
	public void onLoaded(BitmapRequest req) {
		// A load that produced no bitmap is ignored, leaving the row's logo background empty.
		if (req.bitmap != null) {
			if (bitmapCache == null) {
				bitmapCache = new HashMap<String, SoftReference<Bitmap>>();
			}

			String md5 = req.getChecksum();
			// The cast holds because getView queues only CardLogoTask requests on the loader that
			// calls back here.
			String bankCode = ((CardLogoTask) req).bankCode;
			BankCard item = ((CardLogoTask) req).card;
			bitmapCache.put(bankCode + md5, new SoftReference<Bitmap>(
					req.bitmap));

			if (parentView != null) {
				// Only a view whose tag still equals this key is updated; rows reused for another
				// bank were retagged or set to "" in getView, so a late download cannot land on
				// the wrong row.
				View v = parentView.findViewWithTag(bankCode
				+ md5);
				if(v!=null) {
					v.setBackgroundDrawable(new BitmapDrawable(req.bitmap));
				}
			}
		}
	}

	/**
	 * Stops the logo loader thread; call once the list is gone.
	 */
	public void releaseResources() {
		// Does nothing if getView never ran, since the loader is created lazily there.
		if (logoLoader != null) {
			logoLoader.quit();
		}
	}

	public BankCardAdapter(Context context, List<BankCard> cards, float density) {
		this.cards = cards;
		this.inflater = LayoutInflater.from(context);
		this.context = context;
		this.density = density;
	}

	@Override
	public int getCount() {
		return cards == null ? 0 : cards.size();
	}

	@Override
	public Object getItem(int position) {
		return getBankCard(position);
	}

	@Override
	public long getItemId(int position) {
		// Uses the card's own id rather than its position; throws if no list was supplied.
		return cards.get(position).getId();
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		parentView = parent;
		// Manager and loader are created on the first getView; the loader is started once and
		// reused for every row, writing its files under a "banklogo" folder in the app cache dir.
		if (cacheManager == null) {
			cacheManager = BankCardCacheManager.get(context
					.getApplicationContext());
		}
		if (logoLoader == null) {
			logoLoader = new BitmapLoader(context);
			logoLoader.setCallback(this);
			logoLoader.setCacheDir(new File(context.getCacheDir(), "banklogo")
					.getAbsolutePath() + "/");
			logoLoader.start();
		}
		final CardViewHolder holder;
		BankCard card = cards.get(position);
		if (convertView == null) {
			holder = new CardViewHolder();
			// Layout and view ids are looked up by name through getIdentifier against the
			// context's package; a name that does not exist yields id 0.
			convertView = inflater.inflate(context.getResources()
					.getIdentifier("ll_banklist_item", "layout",
							context.getPackageName()), null);
			holder.logoView = (ImageView) convertView.findViewById(context
					.getResources().getIdentifier("ll_bank_icon", "id",
							context.getPackageName()));
			holder.bankNameView = (TextView) convertView.findViewById(context
					.getResources().getIdentifier("ll_bank_name", "id",
							context.getPackageName()));
			holder.cardTypeView = (TextView) convertView.findViewById(context
					.getResources().getIdentifier("ll_card_type", "id",
							context.getPackageName()));
			holder.payTipView = (TextView) convertView.findViewById(context
					.getResources().getIdentifier("ll_pay_tip", "id",
							context.getPackageName()));
			holder.cardNoView = (TextView) convertView.findViewById(context
					.getResources().getIdentifier("ll_card_no", "id",
							context.getPackageName()));
			holder.arrowIconView = (ImageView) convertView
					.findViewById(context.getResources().getIdentifier(
							"ll_item_arrow_icon", "id",
							context.getPackageName()));
			holder.bindPhoneView = (TextView) convertView
					.findViewById(context.getResources().getIdentifier(
							"ll_bind_phone", "id", context.getPackageName()));
			holder.agreementNoView = (TextView) convertView
					.findViewById(context.getResources().getIdentifier(
							"ll_agreement_no", "id", context.getPackageName()));
			convertView.setTag(holder);
		} else {
			holder = (CardViewHolder) convertView.getTag();
		}

		holder.bankNameView.setText(card.getBank_name());

		// A non-empty name means a bundled drawable exists; the empty tag keeps a pending download
		// from matching this reused view.
		String logoName = cacheManager.getLogoByCode(card.getBank_code());
		if (!TextUtils.isEmpty(logoName)) {
			holder.logoView.setTag("");
			holder.logoView
					.setBackgroundResource(context
							.getResources()
							.getIdentifier(logoName, "drawable",
									context.getPackageName()));
		} else {
			// Clears a logo left over from a recycled row before the cache lookup or download
			// fills it.
			holder.logoView.setBackgroundResource(0);
			final ImageView logoImageView = holder.logoView;
			if (bitmapCache == null) {
				bitmapCache = new HashMap<String, SoftReference<Bitmap>>();
			}
			final String bankCode = card.getBank_code();
			final String cardType = card.getCard_type();
			final String logoUrl = cacheManager.getLogoUrlByCode(bankCode);
			final String md5 = cacheManager
					.getIconMD5(bankCode, cardType);
			// Key example: bank code "B01" and checksum "abc" give "B01abc", the same string used
			// as the view tag and by onLoaded.
			SoftReference<Bitmap> s = bitmapCache.get(bankCode + md5);
			Bitmap b = s == null ? null : s.get();
			// A bitmap cleared by the collector or already recycled counts as a miss and is
			// fetched again.
			if (b != null && !b.isRecycled() && parentView!=null) {
				logoImageView.setTag("");
				logoImageView.setBackgroundDrawable(new BitmapDrawable(b));
			} else {
				// Tagging before queuing lets onLoaded find this exact view when the download
				// finishes.
				logoImageView.setTag(bankCode + md5);
				CardLogoTask reqTask = new CardLogoTask(this, card, logoUrl, md5);
				logoLoader.load(reqTask);
			}
		}
		// Only the stored card_no value is shown, after three masked groups.
		holder.cardNoView.setText("**** **** **** " + card.getCard_no());
		holder.bindPhoneView.setText(card.getBind_phone());
		holder.agreementNoView.setText(card.getAgreementno());
		holder.payTipView.setText("快捷支付");
		// "1" shows the credit-card label and "0" the debit-card label; any other value sets no
		// text.
		if("1".equals(card.getCard_type())) {
			holder.cardTypeView.setText("信用卡");
		} else if("0".equals(card.getCard_type())) {
			holder.cardTypeView.setText("借记卡");
		}

		return convertView;
	}
}
