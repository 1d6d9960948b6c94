/*
 * Finishes the LLAgreement screen and applies the slide-close animations, resolved by name through
 * getIdentifier. getIdentifier yields 0 for an absent resource, and 0 means no animation.
 */
package com.zenbevio.secure.customize.tc58.activity;

import android.view.View;

final class LLAgreementCloseListener implements android.view.View.OnClickListener {

    final LLAgreement owner;
    LLAgreementCloseListener(LLAgreement owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        owner.finish();
        owner.overridePendingTransition(
                owner.getResources().getIdentifier("ll_slide_close_enter", "anim", owner.getPackageName()),
                owner.getResources().getIdentifier("ll_slide_close_exit", "anim", owner.getPackageName()));
    }
}
