/*
 * Leaves the LLPayCheckPatternLock screen on click by finishing it and then setting the
 * slide-close enter and exit animations, found by resource name.
 */
package com.zenbevio.secure.customize.tc58.activity;

import android.view.View;

final class PayCheckPatternLockCloseListener implements View.OnClickListener {

    final LLPayCheckPatternLock host;

    PayCheckPatternLockCloseListener(LLPayCheckPatternLock host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        host.finish();
        host.overridePendingTransition(host.getResources().getIdentifier("ll_slide_close_enter", "anim", host.getPackageName()),
                host.getResources().getIdentifier("ll_slide_close_exit", "anim", host.getPackageName()));
    }
}
