package com.zenbevio.secure.customize.tc58.activity;

import android.view.View;

/**
 * 下一步：输入校验通过后发送短信验证码（或直接进入短信验证页）
 */
final class BankInfoNextListener implements View.OnClickListener {

	BankInfoNextListener(LLPayBankInfo payBankInfo) {
		this.owner = payBankInfo;
	}

	private final LLPayBankInfo owner;

	@Override
	public final void onClick(View v) {
		if (LLPayBankInfo.validateInput(owner)) {
			LLPayBankInfo.requestSmsOrProceed(owner);
		}
	}
}
