/*
 * Finishes the LLAuthCardID host when clicked and sets the ll_slide_close_enter and
 * ll_slide_close_exit animations for the transition, resolving both by resource name at click
 * time.
 */
package com.zenbevio.secure.customize.tc58.activity;

import android.view.View;

final class AuthCardIdFinishListener implements View.OnClickListener {

    final LLAuthCardID host;

    AuthCardIdFinishListener(LLAuthCardID host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        host.finish();
        host.overridePendingTransition(host.getResources().getIdentifier("ll_slide_close_enter", "anim", host.getPackageName()),
                host.getResources().getIdentifier("ll_slide_close_exit", "anim", host.getPackageName()));
    }
}
