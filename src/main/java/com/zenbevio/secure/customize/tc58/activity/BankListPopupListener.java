/*
 * Toggles the owner's drop-down popup on each click. The first click builds it through
 * createPopupWindow and calls update, but this handler does not show it. Later clicks dismiss it
 * while it is showing, or anchor it under titleRightButton.
 */
package com.zenbevio.secure.customize.tc58.activity;

import android.view.View;

final class BankListPopupListener implements View.OnClickListener {

    final LLPayBankList owner;

    BankListPopupListener(LLPayBankList owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {

        if (owner.popupWindow == null) {
            owner.popupWindow = owner.createPopupWindow();
            owner.popupWindow.update();
        } else if (owner.popupWindow.isShowing()) {
            owner.popupWindow.dismiss();
        } else {
            owner.popupWindow.showAsDropDown(owner.titleRightButton);
        }
    }
}
