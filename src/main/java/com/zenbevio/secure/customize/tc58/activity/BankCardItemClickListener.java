/*
 * Handles a tap on a saved bank card. A card whose bank code and card type are marked suspended
 * only shows a maintenance toast. Any other card becomes the owner's selectedCard, and the flow
 * continues either by sending a verification code to the card's bound phone or by opening the
 * pattern-lock screen.
 */
package com.zenbevio.secure.customize.tc58.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.zenbevio.secure.customize.tc58.domain.BankCard;
import com.zenbevio.secure.customize.tc58.domain.BankCardSuspend;
import com.zenbevio.secure.customize.tc58.image.CommonUtils;
import com.zenbevio.secure.customize.tc58.image.JsonUtils;

final class BankCardItemClickListener implements AdapterView.OnItemClickListener {
	final LLPayBankList owner;

	BankCardItemClickListener(LLPayBankList owner) {
		this.owner = owner;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		BankCard card = this.owner.adapter.getBankCard(position);
		if(BankCardSuspend.isSuspend(card.getBank_code(), card.getCard_type())) {
			Toast.makeText(this.owner, "该银行系统维护暂停受理，请使用其它银行卡或稍后重试", Toast.LENGTH_SHORT).show();
		} else {
			this.owner.selectedCard = card;
			// Only the exact string "true" takes this branch; a missing need_signcode value falls
			// through to the pattern-lock path.
			if("true".equals(JsonUtils.optString(LLPayBankList.getTraderInfo(), "need_signcode"))) {
				LLPayBankList.sendVerifyCode(this.owner, this.owner.selectedCard.getBind_phone(), CommonUtils.getLastFour(this.owner.selectedCard.getCard_no()));
			} else {
				Intent intent = new Intent(this.owner, LLPayCheckPatternLock.class);
				intent.putExtra("PAY_CARD_REQ", this.owner.selectedCard);
				// The adapter's last item is sent as BIND_FIRSTCARD, so the list must hold at
				// least one card.
				intent.putExtra("BIND_FIRSTCARD", this.owner.adapter.getBankCard(this.owner.adapter.getCount() - 1));
				this.owner.startActivity(intent);
			}
		}
	}
}
