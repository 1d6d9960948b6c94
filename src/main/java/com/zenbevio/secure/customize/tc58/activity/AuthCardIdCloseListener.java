/*
 * Closes the LLAuthCardID screen on click by finishing it and then applying the slide-close enter
 * and exit animations, which are looked up by name in the host package's anim resources.
 */
package com.zenbevio.secure.customize.tc58.activity;

import android.view.View;

final class AuthCardIdCloseListener implements View.OnClickListener {

    final LLAuthCardID host;

    AuthCardIdCloseListener(LLAuthCardID host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        host.finish();
        host.overridePendingTransition(host.getResources().getIdentifier("ll_slide_close_enter", "anim", host.getPackageName()),
                host.getResources().getIdentifier("ll_slide_close_exit", "anim", host.getPackageName()));
    }
}
