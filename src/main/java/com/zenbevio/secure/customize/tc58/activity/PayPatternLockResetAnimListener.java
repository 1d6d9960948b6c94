package com.zenbevio.secure.customize.tc58.activity;

import android.view.animation.Animation;

import com.zenbevio.secure.customize.tc58.widget.LLLockPatternView;

final class PayPatternLockResetAnimListener implements Animation.AnimationListener {

    final LLPayPatternLock host;

    PayPatternLockResetAnimListener(LLPayPatternLock host) {
        this.host = host;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (host.step == 0) {
            host.lockTopMsg.setText(host.getResources().getString(host.getStringId("ll_pattern_setting")));
        } else {
            host.lockTopMsg.setText(host.getResources().getString(host.getStringId("ll_reset_pattern_setting")));
        }
        host.lockPatternView.setDisplayMode(LLLockPatternView.DisplayMode.Correct);
        host.lockPatternView.clearPattern();
        // Beyond the plain animation listener, this one also goes back to the first step and drops
        // the stored first pattern, so drawing starts over.
        host.disableTouchEvent();
        host.firstPattern = "";
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
