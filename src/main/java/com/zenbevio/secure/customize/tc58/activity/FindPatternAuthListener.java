package com.zenbevio.secure.customize.tc58.activity;

import android.content.Intent;
import android.view.View;

/**
 * Starts pattern recovery with owner.firstBindCard and closes the lock screen, so back does not return
 * to it.
 */
final class FindPatternAuthListener implements View.OnClickListener {

	final LLPayCheckPatternLock owner;

	FindPatternAuthListener(LLPayCheckPatternLock owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(owner, LLAuthCardID.class);
		intent.putExtra("turn_prepage", "FIND_PATTERN");
		intent.putExtra("PAY_CARD_REQ", owner.firstBindCard);
		owner.startActivity(intent);
		owner.finish();
	}
}
