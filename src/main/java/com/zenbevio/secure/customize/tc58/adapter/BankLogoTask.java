/*
 * Describes one bank-logo download for BitmapLoader: getUrl gives the address from the cache
 * manager and getChecksum gives the item's icon_md5, with verification reported as required. When
 * the load completes, onLoaded reads bankCode and item back to rebuild the view tag and decide
 * whether to gray the logo.
 */
package com.zenbevio.secure.customize.tc58.adapter;

import com.zenbevio.secure.customize.tc58.domain.BankCardItem;
import com.zenbevio.secure.customize.tc58.image.BitmapRequest;

final class BankLogoTask extends BitmapRequest {
	final BankCardItemAdapter adapter;
	public String bankCode;
	public BankCardItem item;
	public String logoUrl;
	public String iconMd5;

	public BankLogoTask(BankCardItemAdapter adapter, BankCardItem item, String logoUrl) {
		super();
		this.adapter = adapter;
		this.item = item;
		this.bankCode = item.bankcode;
		this.logoUrl = logoUrl;
		this.iconMd5 = item.icon_md5;
	}

	@Override
	public boolean isVerifyRequired() {
		return true;
	}

	@Override
	public String getUrl() {
		return logoUrl;
	}

	@Override
	public String getChecksum() {
		return iconMd5;
	}
}
