/*
 * Describes one card-logo download for BitmapLoader, carrying the card, its bank code, the logo
 * URL and the checksum that BankCardAdapter obtained from the cache manager. Verification is
 * reported as required, and onLoaded combines bankCode with getChecksum to rebuild the tag of the
 * waiting view.
 */
package com.zenbevio.secure.customize.tc58.adapter;

import com.zenbevio.secure.customize.tc58.domain.BankCard;
import com.zenbevio.secure.customize.tc58.image.BitmapRequest;

final class CardLogoTask extends BitmapRequest {
	final BankCardAdapter adapter;
	public BankCard card;
	public String bankCode;
	public String logoUrl;
	public String iconMd5;

	public CardLogoTask(BankCardAdapter adapter, BankCard card, String logoUrl,
			String iconMd5) {
		super();
		this.adapter = adapter;
		this.card = card;
		this.bankCode = card.getBank_code();
		this.logoUrl = logoUrl;
		this.iconMd5 = iconMd5;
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
