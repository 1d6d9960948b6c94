package com.zenbevio.secure.customize.tc58.activity;

import android.view.View;
import android.view.WindowManager;

final class SoftInputClickListener implements View.OnClickListener {


    SoftInputClickListener(LLPayBankInfo payBankInfo) {
        this.owner = payBankInfo;
    }

    private final LLPayBankInfo owner;

    @Override
    public final void onClick(View v) {
        /*
         * 点击键盘收起按钮若有软键盘弹出则收起软键盘复原状态
		 */
        if (owner.isInputPanelOpen()) {
            owner.getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            owner.hideKeyboard();
            owner.restoreInputPanel();
        }
    }
}
