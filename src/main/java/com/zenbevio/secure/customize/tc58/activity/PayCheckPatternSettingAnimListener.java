/*
 * At the end of an animation on LLPayCheckPatternLock, restores the ll_pattern_setting prompt in
 * lockTopMsg, then returns the pattern view to Correct mode and clears it so the user can draw
 * again.
 */
package com.zenbevio.secure.customize.tc58.activity;

import android.view.animation.Animation;

import com.zenbevio.secure.customize.tc58.widget.LLLockPatternView;

final class PayCheckPatternSettingAnimListener implements Animation.AnimationListener {

    final LLPayCheckPatternLock host;

    PayCheckPatternSettingAnimListener(LLPayCheckPatternLock host) {
        this.host = host;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The prompt text is loaded through the resource id that the host's getStringId returns
        // for that name.
        host.lockTopMsg.setText(host.getResources().getString(host.getStringId("ll_pattern_setting")));
        host.lockPatternView.setDisplayMode(LLLockPatternView.DisplayMode.Correct);
        host.lockPatternView.clearPattern();

    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
